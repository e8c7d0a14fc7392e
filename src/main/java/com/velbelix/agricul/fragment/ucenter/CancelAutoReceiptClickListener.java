/*
 * Handles the cancel button of the delay-receipt confirmation by closing the shared dialog; no
 * request is sent and the order list is left as it is.
 */
package com.velbelix.agricul.fragment.ucenter;

import android.view.View;

import com.velbelix.agricul.dialog.DialogHelper;

class CancelAutoReceiptClickListener implements View.OnClickListener{

    final Uc_MyOrderFragment fragment;
    final DialogHelper dialog;

    CancelAutoReceiptClickListener(Uc_MyOrderFragment fragment, DialogHelper dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
