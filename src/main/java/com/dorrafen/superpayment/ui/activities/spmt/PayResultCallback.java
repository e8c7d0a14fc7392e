/*
 * Handles the server response to a bank order submission. On success it caches the result and then
 * hands control to the activity's Union or WeChat launch step, chosen by the activity's current
 * payMethod; failures go to the base callback only.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.content.Context;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;

class PayResultCallback extends RequestCallback<FastPaySDKPayResult> {
    final SPaymentActivity activity;
    PayResultCallback(SPaymentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiError error) {
        super.onFailure(error);
    }

    @Override
    public void onSuccess(FastPaySDKPayResult payResult) {
        super.onSuccess(payResult);
        // Cached before dispatch because handleUpmpResult and startWechatPay read the result back
        // from this key instead of receiving it as an argument.
        DataCache.getInstance().put("FAST_PAY_SDK_PAY_RESULT", payResult);

        if (activity.payMethod.equals("银联支付")) {
            activity.handleUpmpResult();
        } else if (activity.payMethod.equals("微信支付")) {
            activity.startWechatPay();
        }
    }
}
