/*
 * Drives paging for the shopkeeper order list from pull gestures: pulling down reloads, and
 * pulling up advances the page number and loads that page.
 */
package com.velbelix.agricul.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final ShopkeeperOrderFragment fragment;

    ListRefreshListener(ShopkeeperOrderFragment fragment) {
        this.fragment = fragment;
    }

    // Pull down: reload the list.
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.reload();
    }

    // Pull up: load the next page.
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is raised before loading; ShopkeeperOrderCallback.onError lowers it again when
        // the request fails, so the next pull asks for the same page.
        fragment.pageNumber++;
        fragment.loadOrders();
    }
}
