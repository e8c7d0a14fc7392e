/*
 * Handles the registration reply for RegisterActivity. On success it shows s1 in a dialog that
 * finishes the activity on confirm; on error it passes the message to logError.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.view.AppDialog;

class RegisterCallback extends ResponseCallback<String> {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity outer) {
        activity = outer;
    }

    @Override
    public void onSuccess(String s, String s1) {
        AppDialog.showDialog(s1, new RegisterDialogListener(this), false, false, "", "");
    }

    @Override
    public boolean onError(int code, String message) {
        activity.logError(message);
        return super.onError(code, message);
    }
}
