package com.velbelix.agricul.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Both pull directions advance pageIndex before loading, and neither resets it to a first page.
 */
class GiftcardRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final Uc_Giftcard_ValidityActivity activity;

    GiftcardRefreshListener(final Uc_Giftcard_ValidityActivity a) {
        activity = a;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex++;
        activity.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex++;
        activity.loadData();
    }
}
