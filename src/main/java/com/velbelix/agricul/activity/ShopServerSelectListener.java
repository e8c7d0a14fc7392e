/*
 * Sends the id of the picked station to fetchShopServices and hands the station itself to
 * ShopStationCallback, so that its id can be saved when the request succeeds.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.adapter.LocationServerAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.bean.normal.LocationServer;

class ShopServerSelectListener implements LocationServerAdapter.OnLocationSelectedListener {

    final ShopServerCallback parent;

    ShopServerSelectListener(final ShopServerCallback p) {
        parent = p;
    }

    @Override
    public void onLocationSelected(LocationServer serverBean) {
        ApiService.fetchShopServices(serverBean.getId(), new ShopStationCallback(this, serverBean));
    }
}
