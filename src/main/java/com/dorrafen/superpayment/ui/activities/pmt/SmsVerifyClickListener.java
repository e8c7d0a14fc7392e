/*
 * Forwards pay button taps on the SMS page to verifySms, which checks the code before sending the
 * confirmation.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class SmsVerifyClickListener implements View.OnClickListener {
    private final SmsVerifyFragment smsFragment;

    SmsVerifyClickListener(SmsVerifyFragment smsFragment) {
        this.smsFragment = smsFragment;
    }

    @Override
    public void onClick(View v) {
        smsFragment.verifySms();
    }
}
