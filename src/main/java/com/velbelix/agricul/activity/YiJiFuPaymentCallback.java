/*
 * Starts a SuperPaymentPlugin payment from PaymentWayActivity with the response's trade number and
 * a string constant, passing null where the other callbacks pass the user id. Errors go straight
 * to the base class.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.normal.YiJiFuBean;
import com.velbelix.agricul.api.ResponseCallback;
import com.dorrafen.superpayment.SuperPaymentPlugin;

class YiJiFuPaymentCallback extends ResponseCallback<YiJiFuBean> {
    final PaymentWayActivity activity;

    YiJiFuPaymentCallback(PaymentWayActivity outer) {
        activity = outer;
    }

    @Override
    public void onSuccess(YiJiFuBean bean, String s) {
        bean.getUserId();
        String tradeNo = bean.getTradeNo();
        // The argument list is identical to the one in YiJiFuLogPaymentCallback, which differs
        // from this class only by its logging.
        SuperPaymentPlugin.startPayment(activity, 2, tradeNo, 2, null, "YOUR_WECHAT_APP_ID", 11);
    }

    @Override
    public boolean onError(int code, String message) {
        return super.onError(code, message);
    }
}
