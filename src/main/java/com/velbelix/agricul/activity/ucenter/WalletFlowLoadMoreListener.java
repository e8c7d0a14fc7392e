package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.view.NormalListView;

class WalletFlowLoadMoreListener implements NormalListView.ScrollStateListener {
    final Uc_Wallet_FlowlistActivity activity;

    WalletFlowLoadMoreListener(Uc_Wallet_FlowlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeaveTop() {
    }

    @Override
    public void onReachTop() {

    }

    @Override
    public void onReachBottom() {
        // pageNo is incremented before loadData runs, so loadData sees the next page number.
        activity.pageNo++;
        activity.loadData();
    }
}
