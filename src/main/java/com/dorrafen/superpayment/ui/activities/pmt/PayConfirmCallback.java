/*
 * Handles the result of the SMS-confirmed receiving payment request and moves from the SMS
 * verification fragment to the matching result page.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.ReceivingConfirmPayResult;
import com.dorrafen.superpayment.utils.PayCheckUtil;

class PayConfirmCallback extends RequestCallback<ReceivingConfirmPayResult> {
    private final SmsVerifyFragment smsFragment;

    PayConfirmCallback(SmsVerifyFragment smsFragment, Context context) {
        super(context);
        this.smsFragment = smsFragment;
    }

    @Override
    public void onError(ApiError error) {
        // A code 100 error that PayCheckUtil treats as not retryable ends on the failure page, and
        // loading is dismissed here because the base handler is skipped. All other errors go to
        // the base handler.
        if (error.getCode() == 100 && !PayCheckUtil.isRetryableError(error)) {
            dismissLoading();
            smsFragment.startFragment(PayFailFragment.newInstance(error.getMessage()));
        } else {
            super.onError(error);
        }
    }

    @Override
    public void onSuccess(ReceivingConfirmPayResult receivingConfirmPayResult) {
        super.onSuccess(receivingConfirmPayResult);

        // Success and processing are checked separately; a result that matches neither leaves the
        // user on the SMS page.
        if (PayCheckUtil.isReceivingPaymentSuccess(receivingConfirmPayResult)) {
            smsFragment.startFragment(PaymentResultFragment.newInstance());
        }
        if (PayCheckUtil.isReceivingProcessing(receivingConfirmPayResult)) {
            smsFragment.startFragment(PayProcessingFragment.newInstance());
        }


    }
}
