/*
 * Reacts to a successful SMS code request: it starts the countdown, records that a code was sent
 * and clears the button text.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;

class SmsCodeCallback extends ResponseCallback<String> {
    private final SmsCodeSubmitListener parent;

    SmsCodeCallback(SmsCodeSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String result, String message) {
        parent.activity.smsTimer.start();
        // Once set, later requests from SmsCodeSubmitListener send "1" instead of "0".
        parent.activity.submitting = true;
        parent.activity.randomCodeBtn.setText("");
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        parent.activity.logError(errorMsg);
        return super.onError(errorCode, errorMsg);
    }
}
