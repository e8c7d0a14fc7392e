/*
 * On click, posts message 2 to the activity's handler through sendMessageWithLong with 500. The
 * value 2 is also the area level in WheelSelectListener.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class AreaPickerClickListener implements View.OnClickListener {

    final LocationBaseActivity activity;

    AreaPickerClickListener(LocationBaseActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onClick(View view) {
        activity.sendMessageWithLong(activity.getHandler(), 2, 500);
    }
}
