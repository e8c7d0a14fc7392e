/*
 * Confirm button of the receipt dialog: it closes the dialog, then sends a receipt confirmation
 * for the order currently held by the activity.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.dialog.DialogHelper;

class ConfirmReceiptClickListener implements View.OnClickListener {

    final ShopkeeperOrderDtlActivity activity;
    final DialogHelper dialog;

    ConfirmReceiptClickListener(final ShopkeeperOrderDtlActivity a, final DialogHelper d) {
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
        // orderDetail must already have been set by OrderDetailCallback; otherwise getOrderId has
        // no object to run on.
        ApiService.confirmReceipt(activity.orderDetail.getOrderId(), new ConfirmReceiptCallback(this));
    }
}
