/*
 * Answers the SMS-code request by working on the activity reached through owner. On success it
 * starts the countdown, sets counting and clears the send button text.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;

class FindPwdSmsCodeCallback extends ResponseCallback<String> {

    final FindPwdSubmitListener owner;

    FindPwdSmsCodeCallback(FindPwdSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String s, String result) {
        owner.activity.countDownTimer.start();
        owner.activity.counting = true;
        owner.activity.sendCodeButton.setText("");
    }

    @Override
    public boolean onError(int error, String msg) {
        // counting is set and the text cleared here too, although the timer is not started.
        owner.activity.counting = true;
        owner.activity.sendCodeButton.setText("");
        owner.activity.showError(msg);
        return super.onError(error, msg);
    }
}
