/*
 * Replaces SearchActivity's history with the loaded entries and redraws the history view; errors
 * show a short toast.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.normal.SearchkeyHistory;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;

import java.util.List;

class SearchHistoryCallback extends ResponseCallback<List<SearchkeyHistory>> {
    final SearchActivity activity;

    SearchHistoryCallback(SearchActivity outer) {
        activity = outer;
    }

    @Override
    public void onSuccess(List<SearchkeyHistory> list, String s) {
        // Clearing before addAll keeps a reload from duplicating entries, and the list object
        // stays the same, so anything holding it sees the new contents.
        activity.history.clear();
        activity.history.addAll(list);
        activity.refreshHistoryView();
    }

    @Override
    public boolean onError(int code, String message) {
        AppUtils.showShortToast(message);
        return super.onError(code, message);
    }
}
