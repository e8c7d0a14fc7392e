/*
 * Handles the confirm button of the delete dialog: it closes the dialog first, then asks the
 * server to delete the stored order. The DeleteCallback it builds keeps this listener, which is
 * how the reply finds the fragment to reload from page 0.
 */
package com.velbelix.agricul.fragment.ucenter;

import android.view.View;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;
import com.velbelix.agricul.dialog.DialogHelper;

class DeleteClickListener implements View.OnClickListener {

    final Uc_MyOrderFragment fragment;
    final DialogHelper dialog;
    final Uc_OrderListBean.ListBean order;

    DeleteClickListener(Uc_MyOrderFragment fragment, DialogHelper dialog, Uc_OrderListBean.ListBean order) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
        ResponseCallback<String> callback = new DeleteCallback(this);
        ApiService.deleteOrder(order.getOrderId(), callback);
    }
}
