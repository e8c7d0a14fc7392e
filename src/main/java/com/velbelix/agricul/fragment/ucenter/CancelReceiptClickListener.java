/*
 * Handles the cancel button of the receipt confirmation by closing the shared dialog; no receipt
 * request is sent, no reward shows and the list stays as it is.
 */
package com.velbelix.agricul.fragment.ucenter;

import android.view.View;

import com.velbelix.agricul.dialog.DialogHelper;

class CancelReceiptClickListener implements View.OnClickListener{

    final Uc_MyOrderFragment fragment;
    final DialogHelper dialog;

    CancelReceiptClickListener(Uc_MyOrderFragment fragment, DialogHelper dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
