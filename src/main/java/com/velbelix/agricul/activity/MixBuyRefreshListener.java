package com.velbelix.agricul.activity;

import android.widget.ScrollView;

import com.velbelix.agricul.api.ApiService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MixBuyRefreshListener implements PullToRefreshBase.d<ScrollView> {
    final MixBuyGoodActivity activity;

    MixBuyRefreshListener(MixBuyGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase<ScrollView> refreshView) {
        activity.reloadProducts();
    }

    @Override
    public void b(PullToRefreshBase<ScrollView> refreshView) {
        if (activity.adapter == null || activity.adapter.getCount() <= 0) {
            activity.scrollView.o();
        } else {
            ApiService.fetchTemplateGoods(activity.templateId, activity.factoryId, activity.cursor, new MixBuyLoadMoreCallback(this));
        }
    }
}
