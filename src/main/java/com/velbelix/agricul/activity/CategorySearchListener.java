/*
 * Search-box listener for CategoryActivity that records the submitted text in search history and
 * then reruns the search the same way the refresh click does.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.widget.SearchBox;

class CategorySearchListener implements SearchBox.SearchListener {
    final CategoryActivity activity;

    CategorySearchListener(CategoryActivity outer) {
        activity = outer;
    }

    @Override
    public void onSearch(String s) {
        // keyword is taken from the title bar, while the history is given s, the text passed to
        // onSearch.
        activity.keyword = activity.getTitleBar().getSearchText();
        activity.searchHistory.saveKeyword(s);
        activity.resetResults(true);
        activity.loadProducts(false, activity.keyword, activity.categoryId, activity.page);
        activity.loadFilters();
    }
}
