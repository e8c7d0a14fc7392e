/*
 * Cancel button of the dialog shown after prices are set: it only closes the dialog it was built
 * with, so no goods are published.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.dialog.DialogHelper;

class PriceCancelClickListener implements View.OnClickListener {

    final SetPriceCallback parent;
    final DialogHelper dialog;

    PriceCancelClickListener(SetPriceCallback callback, DialogHelper dialogHelper) {
        this.parent = callback;
        this.dialog = dialogHelper;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();

    }
}
