/*
 * Pull-to-refresh listener for the shopkeeper scroll view: pulling down reloads the shop info, and
 * the pull-up handler has an empty body.
 */
package com.velbelix.agricul.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ShopkeeperRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final ShopkeeperManagerActivity activity;

    ShopkeeperRefreshListener(ShopkeeperManagerActivity outer) {
        activity = outer;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Each pull-down starts a new loadShopInfo call, whether or not an earlier one has
        // finished.
        activity.loadShopInfo();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }
}
