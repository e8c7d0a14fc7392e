package com.dorrafen.superpayment;

import com.dorrafen.progress.ProgressControl;
import com.dorrafen.widget.LoadingDialog;

/**
 * Shows and hides the single LoadingDialog created for one plugin request (UnionPay order, card
 * list, trade info).
 */
final class UnionDialogCallback implements ProgressControl {

    final LoadingDialog dialog;

    UnionDialogCallback(LoadingDialog dialog) {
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
