/*
 * Search-box submit listener that searches with the current title-bar text rather than the s
 * argument passed to onSearch.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.widget.SearchBox;

class SearchTextListener implements SearchBox.SearchListener {
    final SearchActivity activity;

    SearchTextListener(SearchActivity outer) {
        activity = outer;
    }

    @Override
    public void onSearch(String s) {
        activity.search(activity.getTitleBar().getSearchText());
    }
}
