/*
 * Handles the registration verification-code reply, reaching RegisterActivity through the
 * RegisterCodeListener that made the request.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;

class RegisterRequestCallback extends ResponseCallback<String> {
    final RegisterCodeListener parent;

    RegisterRequestCallback(RegisterCodeListener outer) {
        parent = outer;
    }

    @Override
    public void onSuccess(String s, String s1) {
        // Only a success starts the countdown; both paths set agreed to true and blank the code
        // button, so the next request sends "1".
        parent.activity.countDownTimer.start();
        parent.activity.agreed = true;
        parent.activity.codeButton.setText("");
    }

    @Override
    public boolean onError(int code, String message) {
        parent.activity.agreed = true;
        parent.activity.codeButton.setText("");
        parent.activity.logError(message);
        return super.onError(code, message);
    }
}
