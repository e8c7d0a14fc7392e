/*
 * On click, posts message 0 to the activity's handler through sendMessageWithLong with 500. The
 * value 0 is also the province level in WheelSelectListener.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class ProvincePickerClickListener implements View.OnClickListener {

    final LocationBaseActivity activity;

    ProvincePickerClickListener(LocationBaseActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onClick(View view) {
        activity.sendMessageWithLong(activity.getHandler(), 0, 500);
    }
}
