/*
 * Closes the activity's regionPicker dialog on every click, whatever value was passed as
 * cancelAble.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

/**
 * UserRegionActivity 中关闭地区选择框的 OnClickListener。
 */
class RegionDismissClickListener implements View.OnClickListener {
    final UserRegionActivity activity;
    final boolean cancelable;

    RegionDismissClickListener(UserRegionActivity activity, boolean cancelAble) {
        this.activity = activity;
        this.cancelable = cancelAble;
    }

    @Override
    public void onClick(View v) {
        if (!cancelable) {
        }
        activity.regionPicker.dismissDialog();
    }
}
