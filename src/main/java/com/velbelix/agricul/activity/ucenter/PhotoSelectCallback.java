/*
 * Receives the photo picked in the gallery flow and posts it to the activity's worker handler. A
 * loading dialog is shown before the message is posted and is not dismissed in this class. A
 * failure result does nothing.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.agricul.cache.FileSizeUtil;
import com.velbelix.agricul.cache.LoadingDialogManager;

import java.util.List;

class PhotoSelectCallback implements GalleryFinal.OnHanlderResultCallback {
    final Uc_AdviceActivity activity;

    PhotoSelectCallback(Uc_AdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (resultList != null) {
            LoadingDialogManager.getInstance().show();
            // Only the first photo is taken, which matches PhotoSourceSheetListener opening the
            // gallery in single-selection mode.
            PhotoInfo photoInfo = resultList.get(0);
            FileSizeUtil.getFileSize(photoInfo.getPhotoPath(), FileSizeUtil.UNIT_MB);

            Bundle bundle = new Bundle();
            bundle.putSerializable("photoinfo", photoInfo);

            // The PhotoInfo is sent as a Serializable under the key "photoinfo" with message code
            // 0, so the handler must read the same key.
            activity.sendMessageWithBundle(activity.getWorkHandler(), 0, bundle);
        }
    }

    @Override
    public void onHanlderFailure(int i, String s) {

    }
}
