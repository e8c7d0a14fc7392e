/*
 * Handles the reply to a location upload from Uc_UploadLocActivity. It only writes a debug log: a
 * fixed text on success or the server message on failure. It changes no screen state.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;

class UploadLocCallback extends ResponseCallback<String>{
    final Uc_UploadLocActivity activity;

    UploadLocCallback(Uc_UploadLocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String msg) {
        activity.logDebug("上报成功");
    }

    @Override
    public boolean onError(int code, String msg) {
        activity.logDebug(msg);
        return super.onError(code, msg);
    }
}
