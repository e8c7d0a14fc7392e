/*
 * Once the image-code dialog returns a code key and value, requests an SMS verification code for
 * the entered mobile number. FindPwdSmsCodeCallback handles the reply.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.view.ImageCodeDialog;

class FindPwdSubmitListener implements ImageCodeDialog.CodeSelectListener {

    final FindPwdActivity activity;

    FindPwdSubmitListener(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String codeKey, String codeValue) {
        // The isRegister flag is "1" while the activity's counting is true, and "0" otherwise.
        String isRegister = activity.counting ? "1" : "0";
        ApiService.sendVerifyCode(isRegister, activity.mobileInput.getText().toString(), codeKey, codeValue, new FindPwdSmsCodeCallback(this));
    }
}
