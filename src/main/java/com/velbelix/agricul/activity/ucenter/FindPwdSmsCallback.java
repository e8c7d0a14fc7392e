/*
 * Reacts to the verification-code request sent from the image-code dialog, reaching the
 * password-recovery activity through the listener that created it.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;

class FindPwdSmsCallback extends ResponseCallback<String> {

    final FindPwdVerifyListener verifyListener;

    FindPwdSmsCallback(FindPwdVerifyListener verifyListener) {
        this.verifyListener = verifyListener;
    }

    @Override
    public void onSuccess(String str, String desc) {
        // Success starts the resend countdown. Both outcomes set counting, so the next request
        // sends "1" instead of "0" and the button label changes to the voice-code text.
        verifyListener.activity.codeTimer.start();
        verifyListener.activity.counting = true;
        verifyListener.activity.randomCodeButton.setText("获取语音验证码");
    }

    @Override
    public boolean onError(int status, String desc) {
        verifyListener.activity.counting = true;
        verifyListener.activity.randomCodeButton.setText("获取语音验证码");
        verifyListener.activity.logError(desc);
        return super.onError(status, desc);
    }
}
