/*
 * Adapts a LoadingDialog to the ProgressDialogHelper hooks used by the trade query in
 * startOuterPayment: showLoading shows the dialog and hideLoading dismisses it.
 */
package com.dorrafen.superpayment;

import android.content.Context;

import com.dorrafen.progress.ProgressDialogHelper;
import com.dorrafen.widget.LoadingDialog;

final class PaymentLoadingCallback extends ProgressDialogHelper {

    final LoadingDialog dialog;

    PaymentLoadingCallback(Context context, LoadingDialog dialog) {
        super(context);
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
