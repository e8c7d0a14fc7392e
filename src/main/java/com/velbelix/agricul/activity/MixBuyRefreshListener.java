/*
 * Routes pull-to-refresh gestures on the mix-buy scroll view. Pull-down reloads the list; pull-up
 * requests the next page from the cursor.
 */
package com.velbelix.agricul.activity;

import android.widget.ScrollView;

import com.velbelix.agricul.api.ApiService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MixBuyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    /**
     * Package-visible so that MixBuyLoadMoreCallback can reach the activity.
     */
    final MixBuyGoodActivity activity;

    MixBuyRefreshListener(MixBuyGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.reloadProducts();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // With no adapter or no items there is nothing to page from, so no request is sent.
        if (activity.adapter == null || activity.adapter.getCount() <= 0) {
            activity.scrollView.onRefreshNoMoreData();
        } else {
            ApiService.fetchTemplateGoods(activity.templateId, activity.factoryId, activity.cursor, new MixBuyLoadMoreCallback(this));
        }
    }
}
