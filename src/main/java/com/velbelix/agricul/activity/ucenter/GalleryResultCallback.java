/*
 * Receives the photo picked for the avatar and passes it to the activity's work handler. It sends
 * message 0 with the first PhotoInfo under "photoinfo", the key AvatarHandler reads. Before
 * sending, it shows a loading dialog and logs the file size in MB; a null list does nothing. A
 * failure shows its error message as a short toast.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.agricul.cache.FileSizeUtil;
import com.velbelix.agricul.cache.LoadingDialogManager;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.utils.Logger;

import java.util.List;

class GalleryResultCallback implements GalleryFinal.OnHanlderResultCallback {

    final Uc_MeActivity activity;

    GalleryResultCallback(Uc_MeActivity activity) {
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
        AppUtils.showShortToast(errorMsg);
    }
}
