/*
 * Pull-to-refresh handler for CategoryActivity's product grid that requests the next page of
 * products.
 */
package com.velbelix.agricul.activity;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GridRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {

    final CategoryActivity activity;

    GridRefreshListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> refreshView) {
        // Load the next page only once the first page is shown
        if (activity.adapter != null && activity.adapter.getCount() > 0) {
            // page is incremented before the call and keeps its new value. For example, with page
            // 1 shown, this requests page 2.
            activity.loadProducts(false, activity.keyword, activity.categoryId, ++activity.page);
        }
    }
}
