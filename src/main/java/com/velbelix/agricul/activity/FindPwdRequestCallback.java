/*
 * Handles the verification-code reply for PaymentFindPwdActivity, reaching the activity through
 * the FindPwdCodeListener that made the request.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;

class FindPwdRequestCallback extends ResponseCallback<String> {
    final FindPwdCodeListener parent;

    FindPwdRequestCallback(FindPwdCodeListener outer) {
        parent = outer;
    }

    @Override
    public void onSuccess(String s, String s1) {
        // Only a success starts the countdown; both paths set isCounting and blank the code button
        // text, so the next request sends "1".
        parent.activity.countDownTimer.start();
        parent.activity.isCounting = true;
        parent.activity.randomCodeButton.setText("");
    }

    @Override
    public boolean onError(int code, String message) {
        parent.activity.isCounting = true;
        parent.activity.randomCodeButton.setText("");
        parent.activity.logError(message);
        return super.onError(code, message);
    }
}
