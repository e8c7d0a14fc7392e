/*
 * Handles actions on history rows for SearchActivity: selecting a key puts it in the title-bar
 * search text and then searches for it.
 */
package com.velbelix.agricul.activity;

class SearchKeywordListener implements com.velbelix.agricul.activity.SearchActivity.OnHistoryActionListener {
    final SearchActivity activity;

    SearchKeywordListener(SearchActivity outer) {
        activity = outer;
    }

    @Override
    public void onKeySelected(String s) {
        activity.getTitleBar().setSearchText(s);
        activity.search(s);
    }

    @Override
    public void onKeyDelete(String s) {
        // For a delete action, the key is only placed in the search text, and no search is run.
        activity.getTitleBar().setSearchText(s);
    }
}
