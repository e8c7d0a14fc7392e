/*
 * Receives the photo picked for an order comment and passes it to the activity's work handler. On
 * success it shows the loading dialog and logs the file size in MB. It then sends message 0, whose
 * bundle carries the first PhotoInfo under "photoinfo"; a null list does nothing. Failures are
 * ignored, so the user sees no message.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.agricul.cache.FileSizeUtil;
import com.velbelix.agricul.cache.LoadingDialogManager;
import com.velbelix.agricul.utils.Logger;

import java.util.List;

class CommentPhotoPickerCallback implements GalleryFinal.OnHanlderResultCallback {

    final Uc_OrderCommentActivity activity;

    CommentPhotoPickerCallback(Uc_OrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> list) {
        if (list != null) {
            LoadingDialogManager.getInstance().show();
            PhotoInfo info = list.get(0);
            Logger.logDebug(String.format("_________%s", FileSizeUtil.getFileSize(info.getPhotoPath(), FileSizeUtil.UNIT_MB)));
            Bundle bundle = new Bundle();
            bundle.putSerializable("photoinfo", info);
            activity.sendMessageWithBundle(activity.getWorkHandler(), 0, bundle);
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }
}
