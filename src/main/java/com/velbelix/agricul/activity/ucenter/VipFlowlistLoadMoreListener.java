package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.view.NormalListView;

class VipFlowlistLoadMoreListener implements NormalListView.ScrollStateListener {
    final Uc_Vip_FlowlistActivity activity;

    VipFlowlistLoadMoreListener(Uc_Vip_FlowlistActivity activity) {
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
        // page is incremented before loadData runs, so loadData sees the next page number.
        activity.page++;
        activity.loadData();
    }
}
