/*
 * Adapts a LoadingDialog to the ProgressControl interface, so a loader can show the dialog when
 * its work starts and dismiss it when the work ends.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import com.dorrafen.widget.LoadingDialog;
import com.dorrafen.progress.ProgressControl;

class PaymentLoadingCallback implements ProgressControl {
    final SPaymentActivity activity;
    final LoadingDialog loadingDialog;
    PaymentLoadingCallback(SPaymentActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }
}
