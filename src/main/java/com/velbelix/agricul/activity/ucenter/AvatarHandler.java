/*
 * Handler that takes the photo chosen for the avatar out of a message and uploads it. It reads the
 * PhotoInfo that GalleryResultCallback stores under "photoinfo" and shows a loading dialog. It
 * then hands the upload result to AvatarUploadCallback, which carries on the avatar update.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Handler;
import android.os.Message;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.view.dialog.ChoiceDialog;

class AvatarHandler extends Handler {

    final Uc_MeActivity activity;

    AvatarHandler(Uc_MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        PhotoInfo info = (PhotoInfo)msg.getData().get("photoinfo");
        String fileName = AppUtils.getFileName(info.getPhotoPath());
        ChoiceDialog.showLoading();
        ApiService.uploadFile(info.getPhotoPath(), fileName, new AvatarUploadCallback(this, info));
    }
}
