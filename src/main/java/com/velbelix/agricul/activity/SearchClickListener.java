/*
 * Click handler that runs SearchActivity.search with the title-bar text as it stands at the moment
 * of the click.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity outer) {
        activity = outer;
    }

    @Override
    public void onClick(View v) {
        activity.search(activity.getTitleBar().getSearchText());
    }
}
