/*
 * Handles the password-reset reply. Success logs the description through the activity's error log
 * and closes the activity, while failure logs it and returns the base error handling's result.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;

class FindPwdResetCallback extends ResponseCallback<String> {

    final Uc_FindPwdActivity activity;

    FindPwdResetCallback(Uc_FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str, String desc) {
        activity.logError(desc);
        activity.finish();
    }

    @Override
    public boolean onError(int status, String desc) {
        activity.logError(desc);
        return super.onError(status, desc);
    }

}
