/*
 * Confirm handler for the error dialog that BuySuccessCallback shows; its onConfirm body is empty.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.view.AppDialog;

class BuyDialogDismissListener implements AppDialog.ConfirmCallback {
    final BuySuccessCallback parent;

    BuyDialogDismissListener(BuySuccessCallback outer) {
        parent = outer;
    }

    @Override
    public void onConfirm() {
    }
}
