package com.velbelix.agricul.activity;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * page holds the last page requested.
 */
class UploadRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {

    final UploadProductActivity activity;

    UploadRefreshListener(final UploadProductActivity a) {
        activity = a;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // The reset plus pre-increment makes a refresh always request page 1.
        activity.page = 0;
        activity.loadProducts(true, false, ++activity.page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Pulling up requests page + 1. For example, if page is 3, page 4 is requested. page
        // goes back if that load fails.
        activity.loadProducts(false, false, ++activity.page);
    }
}
