/*
 * Cancel button of the order detail dialog; a click only dismisses the dialog and leaves the order
 * unchanged.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.dialog.DialogHelper;

class DialogCancelClickListener implements View.OnClickListener {

    final Uc_OrderDtlActivity activity;
    final DialogHelper dialog;

    DialogCancelClickListener(Uc_OrderDtlActivity activity, DialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
