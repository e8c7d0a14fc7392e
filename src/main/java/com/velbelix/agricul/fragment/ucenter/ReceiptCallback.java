/*
 * After a successful receipt confirmation, shows a single-button reward message; the list is
 * refreshed only when that dialog is confirmed, through RewardDialogCallback.
 */
package com.velbelix.agricul.fragment.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.view.AppDialog;

class ReceiptCallback extends ResponseCallback<String>{

    final ReceiptClickListener clickListener;

    ReceiptCallback(ReceiptClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(String result, String module) {
        AppDialog.showSingleButton("恭喜您!\n主动签收商品获取100积分奖励.", new RewardDialogCallback(this));
    }
}
