/*
 * Handles the cancel button of the delete confirmation by closing the shared dialog; no request is
 * sent and the order stays in the list unchanged.
 */
package com.velbelix.agricul.fragment.ucenter;

import android.view.View;

import com.velbelix.agricul.dialog.DialogHelper;

class CancelDeleteClickListener implements View.OnClickListener{

    final Uc_MyOrderFragment fragment;
    final DialogHelper dialog;

    CancelDeleteClickListener(Uc_MyOrderFragment fragment, DialogHelper dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
