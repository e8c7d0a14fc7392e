/*
 * Replaces the activity's search history with the list from the server and redraws it. Errors are
 * shown as a short toast before the base callback handles them.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.normal.SearchkeyHistory;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;

import java.util.List;

class SearchKeyHistoryCallback extends ResponseCallback<List<SearchkeyHistory>> {

    final Uc_SetPriceActivity activity;

    SearchKeyHistoryCallback(Uc_SetPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<SearchkeyHistory> data, String msg) {
        // Clearing and refilling keeps the list object the activity already holds, rather than
        // swapping in a new one.
        activity.searchHistory.clear();
        activity.searchHistory.addAll(data);
        activity.refreshHistoryList();
    }

    @Override
    public boolean onError(int errorNo, String errorMsg) {
        AppUtils.showShortToast(errorMsg);

        return super.onError(errorNo, errorMsg);
    }
}
