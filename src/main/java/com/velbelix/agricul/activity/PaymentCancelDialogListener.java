/*
 * Confirm callback for the payment-cancel dialog; onConfirm has an empty body, so confirming has
 * no effect on the activity.
 */
package com.velbelix.agricul.activity;

class PaymentCancelDialogListener implements com.velbelix.agricul.view.AppDialog.ConfirmCallback{

    final TransformationOrderActivity activity;

    PaymentCancelDialogListener(final TransformationOrderActivity a) {
        activity = a;
    }

    @Override
    public void onConfirm() {

    }
}
