/*
 * After the default address is set, shows a confirmation toast and reloads the address list, where
 * AdrListCallback moves the new default to the top.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;

class DefaultAddressCallback extends ResponseCallback<String> {
    final Uc_AdrListActivity activity;

    DefaultAddressCallback(Uc_AdrListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response, String msg) {
        activity.showToast("默认地址设置成功！");
        activity.loadData();
    }
}
