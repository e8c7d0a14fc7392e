/*
 * Builds the shop station list. It takes the server's locations, moves the one whose id matches
 * the saved shop_id to the top, and binds a LocationServerAdapter whose selection listener sends
 * the chosen station to the server. With no saved id, or no match, the server's order is kept.
 */
package com.velbelix.agricul.activity;

import android.text.TextUtils;
import android.util.Log;

import com.velbelix.agricul.adapter.LocationServerAdapter;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationServer;
import com.velbelix.agricul.bean.normal.ShopServerAllBean;
import com.velbelix.agricul.cache.SharedPrefs;

class ShopServerCallback extends ResponseCallback<ShopServerAllBean> {

    final UpdateShopStationActivity activity;

    ShopServerCallback(final UpdateShopStationActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(ShopServerAllBean shopServerAllBean, String msg) {
        // This is the response's own list, so the reordering below changes it in place. The debug
        // log reads index 1 before the matched entry is moved.
        activity.locations = shopServerAllBean.getList();

        String shopId = SharedPrefs.getString("shop_id", "");
        if (!TextUtils.isEmpty(shopId)) {
            // Example: with saved id B and list [A, B, C], B is removed and reinserted at index 0,
            // giving [B, A, C].
            for (LocationServer server : activity.locations) {
                if (server.getId().equals(shopId)) {
                    // debug output of the second entry, only when it exists
                    if (shopServerAllBean.getList().size() > 1) {
                        Log.e("UpdataShop", "--------" + shopServerAllBean.getList().get(1).getNickName() + "aaaa" + shopServerAllBean.getList().get(1).getState() + "bbb" + shopServerAllBean.getList().get(1).getShopName() + "ccc" + shopServerAllBean.getList().get(1).getTitle() + "ddd" + shopServerAllBean.getList().get(1).getId() + "eee" + shopServerAllBean.getList().get(1).getCreateTime() + "fff" + shopServerAllBean.getList().get(1).getLastupdateTime() + "ggg" + shopServerAllBean.getList().get(1).getServiceType());
                    }
                    activity.locations.remove(server);
                    activity.locations.add(0, server);
                    // Breaking right after the list is changed keeps the for-each iterator from
                    // advancing over a modified list, which would throw
                    // ConcurrentModificationException.
                    break;
                }
            }
        }

        activity.adapter = new LocationServerAdapter(activity.context, activity.locations, new ShopServerSelectListener(this));
        activity.listView.setAdapter(activity.adapter);
    }
}
