/*
 * Click handler that closes the UpdateShopkeeperStationActivity it was built with by calling
 * finish.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class ShopkeeperBackListener implements View.OnClickListener {

    final UpdateShopkeeperStationActivity activity;

    ShopkeeperBackListener(final UpdateShopkeeperStationActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
