/*
 * Last step of the avatar update: once the server has saved the new avatar's file id, it logs a
 * success notice through the activity and closes that activity.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;

class AvatarSaveCallback extends ResponseCallback<String> {

    final AvatarUploadCallback uploadCallback;

    AvatarSaveCallback(AvatarUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onSuccess(String data, String msg) {
        uploadCallback.handler.activity.logDebug("更新成功");
        uploadCallback.handler.activity.finish();
    }
}
