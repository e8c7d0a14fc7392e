/*
 * Completes a verification-code request from the change-mobile screen. On success it starts the
 * resend countdown, marks a code as sent and relabels the button for a voice code. On error it
 * shows the message.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;

class VoiceCodeCallback extends ResponseCallback<String> {
    final VoiceCodeListener listener;

    VoiceCodeCallback(VoiceCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response, String msg) {
        listener.activity.countDownTimer.start();
        // Setting smsSent makes VoiceCodeListener send "1" instead of "0" on its next request.
        listener.activity.smsSent = true;
        listener.activity.randomCodeButton.setText("获取语音验证码");
    }

    @Override
    public boolean onError(int errorCode, String msg) {
        AppUtils.showShortToast(msg);
        return super.onError(errorCode, msg);
    }
}
