/*
 * Handles confirmation of the failure dialog from BankAddCallback; onConfirm is empty, so
 * confirming runs no code here.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.view.AppDialog;

 class BankAddFailDialogListener implements AppDialog.ConfirmCallback {
    final BankAddCallback parent;

    BankAddFailDialogListener(BankAddCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {

    }
}
