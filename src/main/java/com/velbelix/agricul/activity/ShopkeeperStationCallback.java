/*
 * Binds the shopkeeper station list from the server, putting the station that matches the saved
 * shop_id first and wiring ShopkeeperSelectListener to handle picks. With no saved id, or no
 * match, the server's order stays.
 */
package com.velbelix.agricul.activity;

import android.text.TextUtils;

import com.velbelix.agricul.adapter.LocationServerAdapter;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationServer;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.List;

class ShopkeeperStationCallback extends ResponseCallback<List<LocationServer>> {

    final UpdateShopkeeperStationActivity activity;

    ShopkeeperStationCallback(final UpdateShopkeeperStationActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(List<LocationServer> locationServers, String msg) {
        // The list from the response is kept on the activity and reordered in place below.
        activity.locations = locationServers;

        String shopId = SharedPrefs.getString("shop_id", "");
        if (!TextUtils.isEmpty(shopId)) {
            for (LocationServer server : activity.locations) {
                if (server.getId().equals(shopId)) {
                    activity.locations.remove(server);
                    activity.locations.add(0, server);
                    // Stopping at the first match moves only that one station, and the for-each
                    // loop never continues over the changed list.
                    break;
                }
            }
        }

        activity.adapter = new LocationServerAdapter(activity.context, activity.locations, new ShopkeeperSelectListener(this));
        activity.listView.setAdapter(activity.adapter);
    }
}
