/*
 * Dismisses a payment error dialog, then reopens the host's payment type dialog unless the error
 * code is THREE_TIMES_ERROR; a null code also reopens it, since equals is called on the constant.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.DialogInterface;

class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
    private final PaymentFragment host;
    private final String errorCode;

    ErrorDialogRetryListener(PaymentFragment host, String errorCode) {
        this.host = host;
        this.errorCode = errorCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!"THREE_TIMES_ERROR".equals(errorCode)) {
            host.showPaymentTypeDialog();
        }
    }
}
