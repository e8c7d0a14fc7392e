/*
 * Applies the first page of mall items. A non-empty page replaces mallList and rebuilds the grid.
 * A null or empty page shows the empty view and limits the scroll view to pull-from-start.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.bean.normal.IntegralMallAllBean;
import com.velbelix.agricul.api.ResponseCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IntegralMallListCallback extends ResponseCallback<IntegralMallAllBean> {

    final IntegralMallActivity activity;

    IntegralMallListCallback(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IntegralMallAllBean result, String desc) {
        if (result == null || result.getList().size() == 0) {
            activity.productGrid.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            // With nothing shown, only pull-down refresh stays available, so pull-up cannot ask
            // for more pages.
            activity.scrollParent.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        if (result != null && result.getList().size() > 0) {
            // Clearing before adding means a reload never duplicates items already in the list.
            activity.mallList.clear();
            activity.mallList.addAll(result.getList());
            activity.setupGrid();
        }
        // onRefreshComplete() is called on success and on error alike.
        activity.scrollParent.onRefreshComplete();
    }

    @Override
    public boolean onError(int code, String desc) {
        activity.scrollParent.onRefreshComplete();
        return super.onError(code, desc);
    }
}
