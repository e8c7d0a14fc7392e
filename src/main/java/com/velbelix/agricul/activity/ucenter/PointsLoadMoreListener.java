package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.view.NormalListView;

/**
 * Asks for the next page of the points list when the list reaches its bottom; the page starts
 * after the cursor that PointsListCallback keeps.
 */
class PointsLoadMoreListener implements NormalListView.ScrollStateListener {
    final Uc_MeJfActivity activity;

    PointsLoadMoreListener(Uc_MeJfActivity activity) {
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
        activity.loadData();
    }
}
