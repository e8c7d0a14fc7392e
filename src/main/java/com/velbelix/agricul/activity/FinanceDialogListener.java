/*
 * Confirm handler for the dialog that FinanceCallback shows. Confirming finishes FinanceActivity,
 * which it reaches through the owning callback.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.view.AppDialog;

class FinanceDialogListener implements AppDialog.ConfirmCallback {

    final FinanceCallback owner;

    FinanceDialogListener(FinanceCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.activity.finish();
    }
}
