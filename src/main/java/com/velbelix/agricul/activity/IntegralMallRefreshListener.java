package com.velbelix.agricul.activity;

import android.widget.ScrollView;

import com.velbelix.agricul.api.ApiService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IntegralMallRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final IntegralMallActivity activity;

    IntegralMallRefreshListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Refresh resets paging to 1 before reloading through loadData.
        activity.page = 1;
        activity.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // With nothing shown, loading more only calls onRefreshComplete(); the page counter rises only when a
        // request is sent.
        if (activity.adapter == null || activity.adapter.getCount() <= 0) {
            activity.scrollParent.onRefreshComplete();
        } else {
            ApiService.fetchCouponPage(false, ++activity.page,
                    new IntegralMallLoadMoreCallback(this));
        }
    }
}
