package com.velbelix.agricul.activity;

import android.widget.ScrollView;

import com.velbelix.agricul.api.ApiService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IntegralMallRefreshListener implements PullToRefreshBase.d<ScrollView> {

    final IntegralMallActivity activity;

    IntegralMallRefreshListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase<ScrollView> refreshView) {
        // Refresh resets paging to 1 before reloading through show2.
        activity.page = 1;
        activity.show2();
    }

    @Override
    public void b(PullToRefreshBase<ScrollView> refreshView) {
        // With nothing shown, loading more only calls g(); the page counter rises only when a
        // request is sent.
        if (activity.adapter == null || activity.adapter.getCount() <= 0) {
            activity.scrollParent.g();
        } else {
            ApiService.fetchCouponPage(false, ++activity.page,
                    new IntegralMallLoadMoreCallback(this));
        }
    }
}
