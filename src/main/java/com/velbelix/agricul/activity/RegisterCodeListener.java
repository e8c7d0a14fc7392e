/*
 * Once the image-code dialog returns its two values, requests a verification code for the entered
 * phone number. It sends "1" or "0" based on agreed and handles the reply in
 * RegisterRequestCallback.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ApiService;

class RegisterCodeListener implements com.velbelix.agricul.view.ImageCodeDialog.CodeSelectListener {
    final RegisterActivity activity;

    RegisterCodeListener(RegisterActivity outer) {
        activity = outer;
    }

    @Override
    public void onSelect(String s, String s1) {
        ApiService.sendVerifyCodeLegacy(activity.agreed ? "1" : "0", activity.phoneEdit.getText().toString(), s, s1, new RegisterRequestCallback(this));
    }
}
