package com.velbelix.agricul.activity.ucenter;

import android.view.View;

/**
 * UserRegionActivity 中返回按钮的 OnClickListener。
 */
class RegionBackClickListener implements View.OnClickListener {
    final UserRegionActivity activity;

    RegionBackClickListener(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any click locates the device (the dialog's auto-position button).
        activity.requestLocation();
    }
}
