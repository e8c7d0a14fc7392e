/*
 * A click opens the integral mall through the shared Navigator; nothing on the current screen is
 * reloaded.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;

class MyJfRefreshClickListener implements View.OnClickListener {

    final Uc_MyJfActivity activity;

    MyJfRefreshClickListener(Uc_MyJfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openIntegralMall();
    }
}
