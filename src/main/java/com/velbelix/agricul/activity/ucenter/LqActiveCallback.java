/*
 * Handles the activation reply. Success clears the code input and logs a fixed success message,
 * while failure logs the server's description and returns the base handling's result.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;

class LqActiveCallback extends ResponseCallback<String> {

    final Uc_LqActiveActivity activity;

    LqActiveCallback(Uc_LqActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str, String desc) {
        activity.codeInput.setText("");
        activity.logDebug("激活成功");
    }

    @Override
    public boolean onError(int status, String desc) {
        activity.logDebug(desc);
        return super.onError(status, desc);
    }

}
