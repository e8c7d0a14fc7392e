package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.view.AppDialog;

/**
 * After the receipt is confirmed, shows the reward notice; loadData runs only once the notice is
 * acknowledged.
 */
class ConfirmReceiptCallback extends ResponseCallback<String> {

    final ConfirmReceiptClickListener clickListener;

    ConfirmReceiptCallback(ConfirmReceiptClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(String data, String msg) {
        AppDialog.showSingleButton("恭喜您!\n主动签收商品获取100积分奖励.",new ConfirmReceiptDialogListener(this));
    }
}
