/*
 * Confirm button of the dialog shown after prices are saved: publishes the goods through the
 * parent's fragment, then closes the dialog it was built with.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.dialog.DialogHelper;

class PriceConfirmClickListener implements View.OnClickListener {

    final SetPriceCallback parent;
    final DialogHelper dialog;

    PriceConfirmClickListener(SetPriceCallback priceCallback, DialogHelper dialogHelper) {
        this.parent = priceCallback;
        this.dialog = dialogHelper;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.publishGoods();
        dialog.dismissDialog();
    }
}
