/*
 * Turns the payment API reply into PaymentCallback calls. The listener may be null, in which case
 * only the base class handling runs.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;

import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.log.AppLog;
import com.dorrafen.superpayment.model.PaymentResult;

final class  PaymentRequestCallback extends RequestCallback<PaymentResult> {

    final PaymentCallback listener;

    PaymentRequestCallback(Context context, PaymentCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onFailure(ApiError error) {
        // Only an error with code 100 that PayCheckUtil does not treat as retryable goes to the
        // listener, after loading is dismissed. Every other error is left to the base class, and
        // the listener hears nothing.
        if (error.getCode() == 100 && !PayCheckUtil.isRetryableError(error)) {
            dismissLoading();
            String errorMsg = error.getMessage();
            if (listener != null) {
                listener.onFailure(errorMsg);
            }
        } else {
            super.onFailure(error);
        }
    }

    @Override
    public void onRequestFinish(PaymentResult result) {
        super.onRequestFinish(result);
        AppLog.debug("PaymentUtil", "onRequestFinish: " + result);
        // Processing is checked before success; a result that is neither produces no callback.
        if (PayCheckUtil.isPaymentProcessing(result)) {
            if (listener != null) {
                listener.onFinished();
            }
        } else if (PayCheckUtil.isPaymentSuccess(result)) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }
}
