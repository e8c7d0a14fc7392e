/*
 * Handles the answer to a free-amount recharge. A non-null ChargeOrder's pay code goes to
 * Navigator's payment check, while a null order shows the common empty toast. Errors show the
 * server message as a toast, and the base class then decides the return value.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.ChargeOrder;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;

class RechargePaymentCallback extends ResponseCallback<ChargeOrder> {
    final ChargeActivity activity;

    RechargePaymentCallback(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ChargeOrder chargeOrder, String result) {
        if (chargeOrder != null) {
            Navigator.getInstance().checkPaymentCode(chargeOrder.getPayCode());
        } else {
            AppUtils.showShortToastRes(R.string.common_empty);
        }
    }

    @Override
    public boolean onError(int error, String msg) {
        AppUtils.showShortToast(msg);
        return super.onError(error, msg);
    }
}
