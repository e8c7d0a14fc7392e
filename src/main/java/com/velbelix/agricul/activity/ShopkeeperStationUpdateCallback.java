/*
 * Completes a switch to a picked shopkeeper station. On success it saves the station's id as
 * shop_id, shows a toast, posts event_update_shopkeeper on the default EventBus and finishes the
 * screen reached through two parent links. On error it uses the default handling and keeps the
 * screen open.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.normal.LocationServer;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.utils.AppUtils;

import de.greenrobot.event.EventBus;

class ShopkeeperStationUpdateCallback extends ResponseCallback<String> {

    final ShopkeeperSelectListener parent;
    final LocationServer server;

    ShopkeeperStationUpdateCallback(final ShopkeeperSelectListener p, final LocationServer s) {
        parent = p;
        server = s;
    }

    @Override
    public void onSuccess(String result, String msg) {
        // This is the id that ShopkeeperStationCallback matches to move this station to the top on
        // its next load.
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
