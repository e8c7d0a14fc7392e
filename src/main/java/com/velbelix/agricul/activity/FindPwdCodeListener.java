/*
 * Once the image-code dialog returns its two values, requests a verification code for the entered
 * mobile number. It sends "1" or "0" based on isCounting and handles the reply in
 * FindPwdRequestCallback.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ApiService;

class FindPwdCodeListener implements com.velbelix.agricul.view.ImageCodeDialog.CodeSelectListener {
    final PaymentFindPwdActivity activity;

    FindPwdCodeListener(PaymentFindPwdActivity outer) {
        activity = outer;
    }

    @Override
    public void onSelect(String s, String s1) {
        ApiService.sendVerifyCode(activity.isCounting ? "1" : "0", activity.mobileInput.getText().toString(), s, s1, new FindPwdRequestCallback(this));
    }
}
