package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.navigation.PayErrorCallback;

class SmsVerifyErrorCallback implements PayErrorCallback {
    private final SmsVerifyFragment smsFragment;

    SmsVerifyErrorCallback(SmsVerifyFragment smsFragment) {
        this.smsFragment = smsFragment;
    }

    @Override
    public void onPayError(String errMsg) {
        // Errors from the SMS widget go straight to the fail page with their message.
        smsFragment.startFragment(PayFailFragment.newInstance(errMsg));
    }
}
