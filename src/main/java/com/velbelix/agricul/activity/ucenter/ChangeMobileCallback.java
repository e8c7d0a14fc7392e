/*
 * Handles the reply to a mobile-number change: success logs the description and closes the
 * activity, while failure logs it and returns whatever the base error handling returns.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;

class ChangeMobileCallback extends ResponseCallback<String> {

    final Uc_ChangeMobileActivity activity;

    ChangeMobileCallback(Uc_ChangeMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String bean, String desc) {
        activity.logDebug(desc);
        activity.finish();
    }

    @Override
    public boolean onError(int status, String desc) {
        activity.logDebug(desc);
        return super.onError(status, desc);
    }

}
