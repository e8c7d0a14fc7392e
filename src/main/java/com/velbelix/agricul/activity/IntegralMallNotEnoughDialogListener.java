package com.velbelix.agricul.activity;

import com.velbelix.agricul.view.AppDialog;

/**
 * Confirm handler for the not-enough-points dialog.
 */
class IntegralMallNotEnoughDialogListener implements AppDialog.ConfirmCallback {

    final IntegralMallExchangeAction owner;

    IntegralMallNotEnoughDialogListener(IntegralMallExchangeAction owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Nothing to do once the dialog is confirmed.
    }
}
