/*
 * Logs the payment response, then starts a SuperPaymentPlugin payment from PaymentWayActivity with
 * the trade number, a null user id and a string constant. Apart from the logging, the call matches
 * YiJiFuPaymentCallback.
 */
package com.velbelix.agricul.activity;

import android.util.Log;

import com.velbelix.agricul.bean.normal.YiJiFuBean;
import com.velbelix.agricul.api.ResponseCallback;
import com.dorrafen.superpayment.SuperPaymentPlugin;

class YiJiFuLogPaymentCallback extends ResponseCallback<YiJiFuBean> {
    final PaymentWayActivity activity;

    YiJiFuLogPaymentCallback(PaymentWayActivity outer) {
        activity = outer;
    }

    @Override
    public void onSuccess(YiJiFuBean bean, String s) {
        bean.getUserId();
        // Writes at error level under the "result" tag, joining the bean's toString, trade number
        // and user id with separator text between them.
        Log.e("result", (new StringBuilder()).append("-=-=").append(bean.toString()).append("啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊").append(bean.getTradeNo()).append("+=+++++++").append(bean.getUserId()).append("_=-=-=-=-=-=").toString());
        String tradeNo = bean.getTradeNo();
        SuperPaymentPlugin.startPayment(activity, 2, tradeNo, 2, null, "YOUR_WECHAT_APP_ID", 11);
    }

    @Override
    public boolean onError(int code, String message) {
        return super.onError(code, message);
    }
}
