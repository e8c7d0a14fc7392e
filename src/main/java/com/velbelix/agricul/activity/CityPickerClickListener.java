/*
 * On click, posts message 1 to the activity's handler through sendMessageWithLong with 500. The
 * value 1 is also the city level in WheelSelectListener.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class CityPickerClickListener implements View.OnClickListener {

    final LocationBaseActivity activity;

    CityPickerClickListener(LocationBaseActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onClick(View view) {
        activity.sendMessageWithLong(activity.getHandler(), 1, 500);

    }
}
