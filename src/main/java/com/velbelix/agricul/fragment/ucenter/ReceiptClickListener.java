/*
 * Handles the confirm button of the receipt dialog: it closes the dialog, then sends the receipt
 * confirmation for the stored order. Its ReceiptCallback keeps this listener so that, after the
 * reward dialog, RewardDialogCallback can reach the fragment through it.
 */
package com.velbelix.agricul.fragment.ucenter;

import android.view.View;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;
import com.velbelix.agricul.dialog.DialogHelper;

class ReceiptClickListener implements View.OnClickListener{

    final Uc_MyOrderFragment fragment;
    final DialogHelper dialog;
    final Uc_OrderListBean.ListBean order;

    ReceiptClickListener(Uc_MyOrderFragment fragment, DialogHelper dialog, Uc_OrderListBean.ListBean order) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
        ResponseCallback<String> callback = new ReceiptCallback(this);
        ApiService.confirmReceipt(order.getOrderId(), callback);
    }
}
