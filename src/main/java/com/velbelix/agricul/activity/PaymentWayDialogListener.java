/*
 * Dialog confirm handler that holds PaymentWayActivity; its onConfirm body is empty.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.view.AppDialog;

class PaymentWayDialogListener implements AppDialog.ConfirmCallback {
    final PaymentWayActivity activity;

    PaymentWayDialogListener(PaymentWayActivity outer) {
        activity = outer;
    }

    @Override
    public void onConfirm() {
    }
}
