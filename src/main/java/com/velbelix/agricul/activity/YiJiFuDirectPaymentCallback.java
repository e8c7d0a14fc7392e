/*
 * Starts a SuperPaymentPlugin payment from PaymentWayActivity with the response's trade number and
 * user id. The arguments match those in YiJiFuUserPaymentCallback, and errors go straight to the
 * base class.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.normal.YiJiFuBean;
import com.velbelix.agricul.api.ResponseCallback;
import com.dorrafen.superpayment.SuperPaymentPlugin;

class YiJiFuDirectPaymentCallback extends ResponseCallback<YiJiFuBean> {
    final PaymentWayActivity activity;

    YiJiFuDirectPaymentCallback(PaymentWayActivity outer) {
        activity = outer;
    }

    @Override
    public void onSuccess(YiJiFuBean bean, String s) {
        // The first numeric argument here is 1, where the alternate and retry callbacks pass 3.
        SuperPaymentPlugin.startPayment(activity, 1, bean.getTradeNo(), 0, bean.getUserId(), null, 11);
    }

    @Override
    public boolean onError(int code, String message) {
        return super.onError(code, message);
    }
}
