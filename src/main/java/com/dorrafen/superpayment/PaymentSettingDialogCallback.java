/*
 * Lets the user-info query of startPaymentSetting show its LoadingDialog while running and dismiss
 * it when done.
 */
package com.dorrafen.superpayment;

import com.dorrafen.progress.ProgressControl;
import com.dorrafen.widget.LoadingDialog;

final class PaymentSettingDialogCallback implements ProgressControl {

    final LoadingDialog dialog;

    PaymentSettingDialogCallback(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }
}
