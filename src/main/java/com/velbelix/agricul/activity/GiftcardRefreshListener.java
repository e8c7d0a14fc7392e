/*
 * Drives paging of the gift card validity list. Pulling down resets to page 1 and clears the items
 * before loading; pulling up moves to the next page and appends it. GiftcardValidCallback undoes
 * the page step when a load fails.
 */
package com.velbelix.agricul.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads from the first page; pulling up loads the next page.
 */
class GiftcardRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final Uc_Giftcard_ValidityActivity activity;

    GiftcardRefreshListener(final Uc_Giftcard_ValidityActivity a) {
        activity = a;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = 1;
        // Clearing before the load keeps page 1 from being appended after the old rows, because
        // the callback only adds items.
        activity.adapter.getItems().clear();
        activity.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex++;
        activity.loadData();
    }
}
