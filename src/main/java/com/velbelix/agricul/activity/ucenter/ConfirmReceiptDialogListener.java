package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.view.AppDialog;

/**
 * Runs the activity's loadData once the reward notice is confirmed.
 */
class ConfirmReceiptDialogListener implements AppDialog.ConfirmCallback {

    final ConfirmReceiptCallback callback;

    ConfirmReceiptDialogListener(ConfirmReceiptCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.clickListener.activity.loadData();
    }
}
