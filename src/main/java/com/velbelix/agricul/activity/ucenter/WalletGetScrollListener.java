/*
 * Loads the next page of withdrawal records when scrolling stops with the last row visible.
 */
package com.velbelix.agricul.activity.ucenter;

import android.widget.AbsListView;

class WalletGetScrollListener implements AbsListView.OnScrollListener {
    final Uc_Wallet_GetActivity activity;

    WalletGetScrollListener(Uc_Wallet_GetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 0 is AbsListView.SCROLL_STATE_IDLE. The last row's position is the count minus
        // one, so 20 rows end at position 19, and pageNo is raised before loadData so the next
        // page is requested.
        if (scrollState == 0 && activity.drawListView.getLastVisiblePosition() == activity.drawListView.getCount() - 1) {
            activity.pageNo++;
            activity.loadData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
