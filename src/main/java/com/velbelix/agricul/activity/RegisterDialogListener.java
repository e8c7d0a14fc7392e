/*
 * Confirm handler for the registration result dialog; it closes RegisterActivity, which it reaches
 * through the parent RegisterCallback.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.view.AppDialog;

class RegisterDialogListener implements AppDialog.ConfirmCallback {
    final RegisterCallback parent;

    RegisterDialogListener(RegisterCallback outer) {
        parent = outer;
    }

    @Override
    public void onConfirm() {
        parent.activity.finish();
    }
}
