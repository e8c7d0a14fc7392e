/*
 * Once the server confirms receipt, shows a one-button dialog announcing a points reward.
 * Confirming that dialog reloads the order through PointsDialogCallback.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.view.AppDialog;

class ConfirmReceiptCallback extends ResponseCallback<String> {

    final ConfirmReceiptClickListener parent;

    ConfirmReceiptCallback(final ConfirmReceiptClickListener p) {
        parent = p;
    }

    @Override
    public void onSuccess(String result, String msg) {
        AppDialog.showSingleButton("恭喜您!\n主动签收商品获取100积分奖励.", new PointsDialogCallback(this));
    }
}
