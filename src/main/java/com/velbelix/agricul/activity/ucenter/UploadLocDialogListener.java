/*
 * Handles confirmation of the upload-location dialog by calling checkPermissionAndLocate on the
 * activity, so no locating starts before the user confirms.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.view.AppDialog;

class UploadLocDialogListener implements AppDialog.ConfirmCallback {
    final Uc_UploadLocActivity activity;

    UploadLocDialogListener(Uc_UploadLocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.checkPermissionAndLocate();
    }
}
