/*
 * Handles the confirm button of the delay-receipt dialog: it closes the dialog, then sends the
 * delay request for the stored order with an AutoReceiptCallback that holds this listener, so the
 * reply can reach the fragment and refresh the list.
 */
package com.velbelix.agricul.fragment.ucenter;

import android.view.View;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;
import com.velbelix.agricul.dialog.DialogHelper;

class AutoReceiptClickListener implements View.OnClickListener{

    final Uc_MyOrderFragment fragment;
    final DialogHelper dialog;
    final Uc_OrderListBean.ListBean order;

    AutoReceiptClickListener(Uc_MyOrderFragment fragment, DialogHelper dialog, Uc_OrderListBean.ListBean order) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
        ResponseCallback<String> callback = new AutoReceiptCallback(this);
        ApiService.delayReceipt(order.getOrderId(), callback);
    }
}
