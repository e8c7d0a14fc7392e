/*
 * Completes a station change started from the shop station list. On success it stores the
 * station's id as shop_id, shows a success toast, posts event_update_shopkeeper and closes the
 * screen, which it reaches through two parent links. Errors use the default handling.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.normal.LocationServer;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.utils.AppUtils;

import de.greenrobot.event.EventBus;

class ShopStationCallback extends ResponseCallback<String> {

    final ShopServerSelectListener parent;
    final LocationServer server;

    ShopStationCallback(final ShopServerSelectListener p, final LocationServer s) {
        parent = p;
        server = s;
    }

    @Override
    public void onSuccess(String result, String msg) {
        // Saving shop_id here is what puts this station at the top the next time
        // ShopServerCallback builds the list.
        SharedPrefs.putString("shop_id", server.getId());
        AppUtils.showLongToast(parent.parent.activity.getString(R.string.shopkeeper_update_success));
        EventBus.getDefault().post(new AnyEventType("event_update_shopkeeper"));

        parent.parent.activity.finish();
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        return super.onError(errorCode, errorMsg);
    }
}
