/*
 * Passes the search key of the history entry it was built with to the SearchHistoryAdapter's
 * listener as onDelete when clicked; without a listener, the click does nothing. The key is read
 * at click time, not at construction.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.view.View;

import com.velbelix.agricul.bean.normal.SearchkeyHistory;

class SearchDeleteClickListener implements View.OnClickListener {
    final SearchHistoryAdapter adapter;
    final SearchkeyHistory history;

    SearchDeleteClickListener(SearchHistoryAdapter searchHistoryAdapter, SearchkeyHistory searchkeyHistory) {
        this.adapter = searchHistoryAdapter;
        this.history = searchkeyHistory;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onDelete(this.history.getSearchKey());
        }
    }
}
