/*
 * On confirming the payment success dialog, sets result code 202 on the order screen and then
 * finishes it.
 */
package com.velbelix.agricul.activity;

class PaymentSuccessDialogListener implements com.velbelix.agricul.view.AppDialog.ConfirmCallback{

    final TransformationOrderActivity activity;

    PaymentSuccessDialogListener(final TransformationOrderActivity a) {
        activity = a;
    }

    @Override
    public void onConfirm() {
        // setResult has to come before finish for the calling screen to receive 202.
        activity.setResult(202);
        activity.finish();
    }
}
