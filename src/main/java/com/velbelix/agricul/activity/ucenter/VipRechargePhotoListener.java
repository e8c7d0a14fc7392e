/*
 * Takes the photo picked on the recharge screen and passes it to the activity's work handler as
 * message 0, with the PhotoInfo stored in a Bundle under the key "photoinfo".
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.agricul.photo.PhotoPicker;
import com.velbelix.agricul.cache.FileSizeUtil;

import java.util.List;

class VipRechargePhotoListener implements PhotoPicker.PhotoCallback {
    final Uc_Vip_RechargActivity activity;

    VipRechargePhotoListener(Uc_Vip_RechargActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoResult(int reqCode, List<PhotoInfo> resultList) {
        if (resultList != null) {
            // Only the first photo in the result list is used; any other photos are ignored.
            PhotoInfo photoInfo = resultList.get(0);
            FileSizeUtil.getFileSize(photoInfo.getPhotoPath(), FileSizeUtil.UNIT_MB);

            Bundle bundle = new Bundle();
            // The PhotoInfo is stored as a Serializable, so the handler must read it back as a
            // Serializable under the same key.
            bundle.putSerializable("photoinfo", photoInfo);
            activity.sendMessageWithBundle(activity.getWorkHandler(), 0, bundle);
        }
    }
}
