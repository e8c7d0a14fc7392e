/*
 * Starts the payment plugin once the server returns a trade. The checked radio button on the order
 * screen picks the mode passed to startPayment, together with the trade number. If no radio button
 * is checked, no payment starts.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.YiJiFuBean;
import com.dorrafen.superpayment.SuperPaymentPlugin;

class PaymentCallback extends ResponseCallback<YiJiFuBean> {

    final TransformationOrderActivity activity;

    PaymentCallback(final TransformationOrderActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(YiJiFuBean result, String msg) {
        if (activity.bankRadio.isChecked()) {
            SuperPaymentPlugin.startPayment(activity, 3, result.getTradeNo(), 0, result.getUserId(), null, 101);
        } else if (activity.yijifuRadio.isChecked()) {
            SuperPaymentPlugin.startPayment(activity, 1, result.getTradeNo(), 0, result.getUserId(), null, 101);
        } else if (activity.weixinRadio.isChecked()) {
            // This branch passes no user id and an app id string instead, and 2 where the other
            // branches pass 0.
            SuperPaymentPlugin.startPayment(activity, 2, result.getTradeNo(), 2, null, "YOUR_WECHAT_APP_ID", 101);
        }
    }
}
