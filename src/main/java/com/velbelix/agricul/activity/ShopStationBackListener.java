/*
 * Click handler that closes the UpdateShopStationActivity it was built with by calling finish.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class ShopStationBackListener implements View.OnClickListener {

    final UpdateShopStationActivity activity;

    ShopStationBackListener(final UpdateShopStationActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
