/*
 * Click handler that reruns the CategoryActivity search: it copies the title-bar text into
 * keyword, resets the results, then reloads products and filters.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class CategoryRefreshClickListener implements View.OnClickListener {
    final CategoryActivity activity;

    CategoryRefreshClickListener(CategoryActivity outer) {
        activity = outer;
    }

    @Override
    public void onClick(View v) {
        activity.keyword = activity.getTitleBar().getSearchText();
        // activity.page is read after resetResults, so any change that call makes to the page is
        // what loadProducts receives.
        activity.resetResults(true);
        activity.loadProducts(false, activity.keyword, activity.categoryId, activity.page);
        activity.loadFilters();
    }
}
