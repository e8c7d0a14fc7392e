/*
 * On success, opens ShopkeeperManagerActivity from the Navigator's current activity, passing the
 * parsed FarmingAllBean as the "extra_farming_all_bean" extra. onError just defers to the default,
 * which returns false.
 */
package com.velbelix.agricul.cache;

import android.content.Intent;

import com.velbelix.agricul.activity.ShopkeeperManagerActivity;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.FarmingAllBean;

class FarmingAllCallback extends ResponseCallback<FarmingAllBean> {
    final Navigator navigator;

    FarmingAllCallback(Navigator navigator){
        this.navigator = navigator;
    }

    @Override
    public void onSuccess(FarmingAllBean farmingAllBean, String msg) {
        Intent intent = new Intent(Navigator.getActivity(), ShopkeeperManagerActivity.class);
        intent.putExtra("extra_farming_all_bean", farmingAllBean);
        navigator.startIntent(Navigator.getActivity(), intent);
    }

    @Override
    public boolean onError(int errCode, String msg) {
        return super.onError(errCode, msg);
    }
}
