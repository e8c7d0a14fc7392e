/*
 * On click, posts message 3 to the activity's handler through sendMessageWithLong with 500. The
 * value 3 is also the street level in WheelSelectListener.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class StreetPickerClickListener implements View.OnClickListener {

    final LocationBaseActivity activity;

    StreetPickerClickListener(LocationBaseActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onClick(View view) {
        activity.sendMessageWithLong(activity.getHandler(), 3, 500);
    }
}
