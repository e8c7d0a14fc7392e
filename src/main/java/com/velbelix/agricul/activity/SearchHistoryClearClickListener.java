/*
 * Click handler that asks SearchActivity to clear its search history.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class SearchHistoryClearClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchHistoryClearClickListener(SearchActivity outer) {
        activity = outer;
    }

    @Override
    public void onClick(View v) {
        activity.clearHistory();
    }
}
