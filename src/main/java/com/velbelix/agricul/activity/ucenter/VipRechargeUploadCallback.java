/*
 * Handles the upload of the transfer certificate photo for Uc_Vip_RechargActivity. Success stores
 * the returned file id in transferCertPath and shows the picked photo in certImage, and failure
 * only logs. The onProgress and onStart overrides add nothing to the base behaviour.
 */
package com.velbelix.agricul.activity.ucenter;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.agricul.bean.normal.FileUploadResultBean;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.cache.ImageLoader;

class VipRechargeUploadCallback extends ResponseCallback<FileUploadResultBean> {
    final Uc_Vip_RechargActivity activity;
    /**
     * The picked photo is kept so the preview can show the local file after the upload succeeds.
     */
    final PhotoInfo photoInfo;

    VipRechargeUploadCallback(Uc_Vip_RechargActivity activity, PhotoInfo photoInfo) {
        this.activity = activity;
        this.photoInfo = photoInfo;
    }

    @Override
    public void onSuccess(FileUploadResultBean result, String msg) {
        activity.transferCertPath = result.getFile_id();
        ImageLoader.getInstance().displayImage(activity.certImage, "file://" + photoInfo.getPhotoPath());
    }

    @Override
    public boolean onError(int code, String msg) {
        activity.logDebug(msg);
        return super.onError(code, msg);
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
