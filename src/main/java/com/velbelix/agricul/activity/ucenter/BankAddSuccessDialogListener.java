/*
 * Handles confirmation of the success dialog from BankAddCallback; onConfirm is empty, so
 * confirming runs no code here.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.view.AppDialog;

 class BankAddSuccessDialogListener implements AppDialog.ConfirmCallback {
    final BankAddCallback parent;

    BankAddSuccessDialogListener(BankAddCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {

    }
}
