/*
 * When the update request succeeds, logs a success notice through the activity and closes it;
 * errors are left to the base callback.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;

class ModifyMeCallback extends ResponseCallback<String> {

    final Uc_ModifyMeActivity activity;

    ModifyMeCallback(Uc_ModifyMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String msg) {
        activity.logDebug("更新成功");
        activity.finish();
    }
}
