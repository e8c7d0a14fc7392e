/*
 * Closes only the list dialog it was built with. The selections, regionCache and preferences stay
 * as they were; only the confirm listener saves a choice.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.dialog.DialogHelper;

/**
 * UserRegionActivity 中地区列表选择框取消按钮的 OnClickListener。
 */
class RegionDialogCancelListener implements View.OnClickListener {
    final UserRegionActivity activity;
    final DialogHelper dialog;

    RegionDialogCancelListener(UserRegionActivity activity, DialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
