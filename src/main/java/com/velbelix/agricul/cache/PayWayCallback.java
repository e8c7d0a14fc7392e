/*
 * On success, opens PaymentWayActivity with the PayWayBean, its pay amount, the given pay way code
 * and the type "pay" as extras. Errors keep the default onError, which returns false.
 */
package com.velbelix.agricul.cache;

import android.content.Intent;

import com.velbelix.agricul.activity.PaymentWayActivity;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.PayWayBean;

class PayWayCallback extends ResponseCallback<PayWayBean> {
    final Navigator navigator;
    final String payWayCode;

    PayWayCallback(Navigator navigator, String payWayCode){
        this.navigator = navigator;
        this.payWayCode = payWayCode;
    }

    @Override
    public void onSuccess(PayWayBean payWayBean, String msg) {
        Intent intent = new Intent(Navigator.getActivity(), PaymentWayActivity.class);
        // An exception thrown here, such as from a null bean, is caught in
        // ResponseCallback.parseResponse and reported as onError code 0.
        intent.putExtra("extra_payway_money", payWayBean.getPayAmount());
        intent.putExtra("extra_payway", payWayBean);
        intent.putExtra("extra_payway_code", payWayCode);
        intent.putExtra("type", "pay");
        navigator.startIntent(Navigator.getActivity(), intent);
    }
}
