package com.velbelix.agricul.fragment.ucenter;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{

    final Uc_MyOrderFragment fragment;

    PullRefreshListener(Uc_MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.refreshList();
    }

    /**
     * The page is advanced before loading; OrderListCallback takes it back if the request fails, so
     * the next pull asks for the same page.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page++;
        fragment.loadOrders();
    }
}
