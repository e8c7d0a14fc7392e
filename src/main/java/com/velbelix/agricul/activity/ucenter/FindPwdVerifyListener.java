/*
 * After the user answers the image code, it sends a code request for the typed mobile number with
 * the image key and answer, and routes the reply to FindPwdSmsCallback. The first argument is "1"
 * once counting is set, else "0".
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.view.ImageCodeDialog;

/**
 * 找回密码
 */

class FindPwdVerifyListener implements ImageCodeDialog.CodeSelectListener {

    final Uc_FindPwdActivity activity;

    FindPwdVerifyListener(Uc_FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String key, String word) {
        ApiService.sendVerifyCode(activity.counting ? "1" : "0", activity.mobileInput.getText().toString(),
                key, word, new FindPwdSmsCallback(this));
    }
}
