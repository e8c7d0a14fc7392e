/*
 * Maps the three outcomes of a PaymentCallback to result pages started from the host payment
 * fragment: the success page, the failure page with the error message, and the processing page for
 * onFinished.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.superpayment.utils.PaymentCallback;

class PaymentResultNavigator implements PaymentCallback {
    private final PaymentFragment host;

    PaymentResultNavigator(PaymentFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess() {
        host.startFragment(PaymentResultFragment.newInstance());
    }

    @Override
    public void onFailure(String errMsg) {
        host.startFragment(PayFailFragment.newInstance(errMsg));
    }

    @Override
    public void onFinished() {
        host.startFragment(PayProcessingFragment.newInstance());
    }
}
