/*
 * Forwards a click to the activity's checkPermissionAndLocate and holds no state of its own.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class LocationConfirmClickListener implements View.OnClickListener {

    final LocationBaseActivity activity;

    LocationConfirmClickListener(LocationBaseActivity mActivity) {
        activity = mActivity;
    }
    @Override
    public void onClick(View view) {
        activity.checkPermissionAndLocate();
    }
}
