/*
 * Maps the scroll view's two pull gestures to gift loads. Pulling down resets pageNo to 1 and asks
 * for a cleared reload, while pulling up advances pageNo and appends. The counter always changes
 * before loadProducts reads it.
 */
package com.velbelix.agricul.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GiftRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final GiftActivity activity;

    GiftRefreshListener(GiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.pageNo = 1;
        activity.loadProducts(false , true , activity.pageNo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.pageNo ++ ;
        activity.loadProducts(false , false , activity.pageNo);
    }
}
