/*
 * After the image-code dialog is answered, requests a verification code for the number in the
 * mobile field. It passes the image code data along with a flag that becomes "1" once a code has
 * been sent before.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.view.ImageCodeDialog;

class VoiceCodeListener implements ImageCodeDialog.CodeSelectListener {
    final Uc_ChangeMobileActivity activity;

    VoiceCodeListener(Uc_ChangeMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String imgCodeUrl, String userInputImgCode) {
        ApiService.sendSmsCode(activity.smsSent ? "1" : "0",
                activity.mobileEdit.getText().toString(),
                imgCodeUrl, userInputImgCode,
                new VoiceCodeCallback(this));
    }
}
