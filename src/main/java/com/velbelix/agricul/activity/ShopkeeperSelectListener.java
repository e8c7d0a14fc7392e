/*
 * Turns a station pick on the shopkeeper station screen into a switchShop request for that
 * station's id. The station goes to ShopkeeperStationUpdateCallback, which saves its id on
 * success.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.adapter.LocationServerAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.bean.normal.LocationServer;

/**
 * Unlike the shop station screen, this calls switchShop for the selected id.
 */
class ShopkeeperSelectListener implements LocationServerAdapter.OnLocationSelectedListener {

    final ShopkeeperStationCallback parent;

    ShopkeeperSelectListener(final ShopkeeperStationCallback p) {
        parent = p;
    }

    @Override
    public void onLocationSelected(LocationServer serverBean) {
        ApiService.switchShop(serverBean.getId(), new ShopkeeperStationUpdateCallback(this, serverBean));
    }
}
