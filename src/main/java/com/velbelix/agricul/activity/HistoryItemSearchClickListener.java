/*
 * Click on a single search-history row, which forwards that row's search key to the
 * HistoryAdapter's listener through onKeySelected.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.bean.normal.SearchkeyHistory;

class HistoryItemSearchClickListener implements View.OnClickListener {
    final com.velbelix.agricul.activity.SearchActivity.HistoryAdapter host;
    final SearchkeyHistory history;

    HistoryItemSearchClickListener(com.velbelix.agricul.activity.SearchActivity.HistoryAdapter adapter, SearchkeyHistory searchKeyHistory) {
        host = adapter;
        history = searchKeyHistory;
    }

    @Override
    public void onClick(View v) {
        // If the adapter has no listener set, the click is ignored.
        if(host.listener != null) {
            host.listener.onKeySelected(history.getSearchKey());
        }
    }
}
