/*
 * Connects the address list's pull-to-refresh gestures to the activity: pulling down reloads
 * through loadData, and pulling up does nothing.
 */
package com.velbelix.agricul.activity.ucenter;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AdrListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final Uc_AdrListActivity activity;

    AdrListRefreshListener(Uc_AdrListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // This is the same reload path that DefaultAddressCallback uses after a default change.
        activity.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
