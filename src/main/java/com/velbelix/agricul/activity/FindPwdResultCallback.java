/*
 * Handles the password-reset submission for PaymentFindPwdActivity. On success it passes s1 to
 * logError and closes the screen; on error it passes the message to logError and leaves the screen
 * open.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;

class FindPwdResultCallback extends ResponseCallback<String> {
    final PaymentFindPwdActivity activity;

    FindPwdResultCallback(PaymentFindPwdActivity outer) {
        activity = outer;
    }

    @Override
    public void onSuccess(String s, String s1) {
        activity.logError(s1);
        activity.finish();
    }

    @Override
    public boolean onError(int code, String message) {
        activity.logError(message);
        return super.onError(code, message);
    }
}
