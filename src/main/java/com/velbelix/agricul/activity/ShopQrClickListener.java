/*
 * Click handler that requests share data for farmingAllBean's default shop; ShareQrCallback opens
 * the share dialog when the data arrives.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.api.ApiService;

class ShopQrClickListener implements View.OnClickListener {
    final ShopkeeperManagerActivity activity;

    ShopQrClickListener(ShopkeeperManagerActivity outer) {
        activity = outer;
    }

    @Override
    public void onClick(View v) {
        ApiService.fetchShopShare(activity.farmingAllBean.getDefaultShopId(), new ShareQrCallback(this));
    }
}
