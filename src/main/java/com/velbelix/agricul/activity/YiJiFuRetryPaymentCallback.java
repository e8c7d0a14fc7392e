/*
 * Starts a SuperPaymentPlugin payment from PaymentWayActivity using the response's trade number
 * and user id. The arguments match those in YiJiFuAltPaymentCallback, and errors go straight to
 * the base class.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.normal.YiJiFuBean;
import com.velbelix.agricul.api.ResponseCallback;
import com.dorrafen.superpayment.SuperPaymentPlugin;

class YiJiFuRetryPaymentCallback extends ResponseCallback<YiJiFuBean> {
    final PaymentWayActivity activity;

    YiJiFuRetryPaymentCallback(PaymentWayActivity outer) {
        activity = outer;
    }

    @Override
    public void onSuccess(YiJiFuBean bean, String s) {
        String userId = bean.getUserId();
        String tradeNo = bean.getTradeNo();
        // The user id is passed in the fifth argument and null in the sixth, with 3 as the first
        // numeric argument.
        SuperPaymentPlugin.startPayment(activity, 3, tradeNo, 0, userId, null, 11);
    }

    @Override
    public boolean onError(int code, String message) {
        return super.onError(code, message);
    }
}
