/*
 * Handles each pull-up page of mall items requested by IntegralMallRefreshListener. It reaches the
 * activity's shared mallList, grid and scroll view through that listener.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.normal.IntegralMallAllBean;
import com.velbelix.agricul.api.ResponseCallback;

class IntegralMallLoadMoreCallback extends ResponseCallback<IntegralMallAllBean> {

    final IntegralMallRefreshListener owner;

    IntegralMallLoadMoreCallback(IntegralMallRefreshListener owner) {
        this.owner = owner;
    }

    /**
     * A non-empty page is appended and the grid rebuilt; onRefreshComplete() runs either way, and errors call onRefreshNoMoreData()
     * instead.
     */
    @Override
    public void onSuccess(IntegralMallAllBean result, String desc) {
        // A null or empty page adds nothing but still ends the refresh. The page counter, already
        // advanced by the listener before the request, stays advanced.
        if (result != null && result.getList() != null
                && result.getList().size() > 0) {
            owner.activity.mallList.addAll(result.getList());
            owner.activity.setupGrid();
        }
        owner.activity.scrollParent.onRefreshComplete();
    }

    @Override
    public boolean onError(int code, String desc) {
        owner.activity.scrollParent.onRefreshNoMoreData();
        return super.onError(code, desc);
    }
}
