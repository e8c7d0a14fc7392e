/*
 * Sends the SMS verification request after the image code is entered. It passes the mobile number,
 * the image code and key, and a flag for whether a code was already sent.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.view.ImageCodeDialog;

class SmsCodeSubmitListener implements ImageCodeDialog.CodeSelectListener {
    /**
     * Package-visible so that SmsCodeCallback can reach the activity's timer and button.
     */
    final LoginActivity activity;

    SmsCodeSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String imageCode, String imageKey) {
        ApiService.sendVerifyCode(
                activity.submitting ? "1" : "0",
                activity.mobileInput.getText().toString(),    //手机号
                imageCode,
                imageKey,
                new SmsCodeCallback(this)
        );
    }
}
