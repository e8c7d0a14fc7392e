package com.velbelix.agricul.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListRefreshListener implements PullToRefreshBase.d<ListView> {

    final ShopkeeperOrderFragment fragment;

    ListRefreshListener(ShopkeeperOrderFragment fragment) {
        this.fragment = fragment;
    }

    // Pull down: reload the list.
    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        fragment.reload();
    }

    // Pull up: load the next page.
    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        fragment.pageNumber++;
        fragment.loadOrders();
    }
}
