/*
 * Handles the charge-order response for OrderSubmitActivity. A non-null order has its pay code
 * passed to Navigator.checkPaymentCode, a null order shows the common-empty toast, and errors show
 * the message as a short toast.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.ChargeOrder;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;

class ChargeOrderPayCallback extends ResponseCallback<ChargeOrder> {
    final OrderSubmitActivity activity;

    ChargeOrderPayCallback(OrderSubmitActivity outer) {
        activity = outer;
    }

    @Override
    public void onSuccess(ChargeOrder chargeOrder, String s) {
        // This null check keeps getPayCode from being called when the success carries no order.
        if(chargeOrder != null)
            Navigator.getInstance().checkPaymentCode(chargeOrder.getPayCode());
        else
            AppUtils.showShortToastRes(R.string.common_empty);
    }

    @Override
    public boolean onError(int code, String message) {
        AppUtils.showShortToast(message);
        return super.onError(code, message);
    }
}
