/*
 * Drives paging for the gift-card validity list. Pulling down resets to page 1 and clears the
 * adapter before loading, pulling up advances the page and loads it, and GiftCardValidityCallback
 * appends the results.
 */
package com.velbelix.agricul.activity.ucenter;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ValidityRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final Uc_Giftcard_ValidityActivity activity;

    ValidityRefreshListener(Uc_Giftcard_ValidityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        activity.validityAdapter.getItems().clear();
        activity.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // If this load fails, the callback decrements page again.
        activity.page++;
        activity.loadData();

    }
}
