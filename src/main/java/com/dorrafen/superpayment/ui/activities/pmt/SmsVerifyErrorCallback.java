/*
 * Turns a failure reported by the captcha widget into the payment failure page, showing the
 * reported message as the reason.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.listener.OnFailListener;

class SmsVerifyErrorCallback implements OnFailListener {
    private final SmsVerifyFragment smsFragment;

    SmsVerifyErrorCallback(SmsVerifyFragment smsFragment) {
        this.smsFragment = smsFragment;
    }

    @Override
    public void onFail(String errMsg) {
        smsFragment.startFragment(PayFailFragment.newInstance(errMsg));
    }
}
