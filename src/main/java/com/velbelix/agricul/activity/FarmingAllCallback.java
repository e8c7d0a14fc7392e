/*
 * Stores the farming data on the shopkeeper manager screen and ends its pull-to-refresh. Success
 * and error both call onRefreshComplete, so the spinner stops either way; only success calls hide
 * on the activity.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.FarmingAllBean;

class FarmingAllCallback extends ResponseCallback<FarmingAllBean> {

    final ShopkeeperManagerActivity activity;

    FarmingAllCallback(final ShopkeeperManagerActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(FarmingAllBean result, String msg) {
        activity.farmingAllBean = result;

        activity.scrollParent.onRefreshComplete();
        activity.hide();
    }

    /**
     * Ends the refresh, then applies the default error handling.
     */
    @Override
    public boolean onError(int errorCode, String errorMsg) {
        activity.scrollParent.onRefreshComplete();
        return super.onError(errorCode, errorMsg);
    }
}
