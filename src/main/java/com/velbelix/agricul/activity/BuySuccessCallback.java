/*
 * Handles the purchase response for OrderSubmitActivity. On success it shows a one-button dialog
 * with the buy-success text, whose confirm is handled by BuySuccessDialogListener. On error it
 * shows the server message in a one-button dialog handled by BuyDialogDismissListener.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.ChargeOrder;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.view.AppDialog;

class BuySuccessCallback extends ResponseCallback<ChargeOrder> {
    final OrderSubmitActivity activity;

    BuySuccessCallback(OrderSubmitActivity outer) {
        activity = outer;
    }

    @Override
    public void onSuccess(ChargeOrder chargeOrder, String s) {
        AppDialog.showSingleButton(activity.getString(R.string.common_buy_success), new BuySuccessDialogListener(this));
    }

    @Override
    public boolean onError(int code, String message) {
        AppDialog.showSingleButton(message, new BuyDialogDismissListener(this));
        // The dialog does not replace the base class's error handling; that still runs, and its
        // return value is passed back unchanged.
        return super.onError(code, message);
    }
}
