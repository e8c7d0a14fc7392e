/*
 * Turns each pull on the product grid into a load of the next page. The activity's page counter is
 * advanced first, and loadProducts then reads it with false.
 */
package com.velbelix.agricul.activity;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BlastRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {

    final BlastActivity activity;

    BlastRefreshListener(BlastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.page++;
        activity.loadProducts(false, activity.page);
    }
}
