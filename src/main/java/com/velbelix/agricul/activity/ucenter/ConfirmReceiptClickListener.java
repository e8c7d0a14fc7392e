/*
 * Confirms receipt of the order on screen. It closes the confirmation dialog, then sends the order
 * id from the activity's orderDetail to the server. ConfirmReceiptCallback then shows the reward
 * notice and reloads the order once the notice is acknowledged.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.dialog.DialogHelper;
import com.velbelix.agricul.api.ApiService;

class ConfirmReceiptClickListener implements View.OnClickListener {

    final Uc_OrderDtlActivity activity;
    final DialogHelper dialog;

    ConfirmReceiptClickListener(Uc_OrderDtlActivity activity, DialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
        ApiService.confirmReceipt(activity.orderDetail.getOrderId(), new ConfirmReceiptCallback(this));

    }
}
