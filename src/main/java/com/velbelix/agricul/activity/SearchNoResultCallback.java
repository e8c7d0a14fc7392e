/*
 * Runs when a search returns no result: it reloads the history, sets the no-result hint text,
 * clears the search box and hides the footer. Errors show a short toast.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;

class SearchNoResultCallback extends ResponseCallback<String> {
    final SearchActivity activity;

    SearchNoResultCallback(SearchActivity outer) {
        activity = outer;
    }

    @Override
    public void onSuccess(String s, String s1) {
        activity.loadHistory();
        activity.historyTips.setText(R.string.search_product_no_result);
        activity.getTitleBar().setSearchText("");
        activity.hideFooter();
    }

    @Override
    public boolean onError(int code, String message) {
        AppUtils.showShortToast(message);
        return super.onError(code, message);
    }
}
