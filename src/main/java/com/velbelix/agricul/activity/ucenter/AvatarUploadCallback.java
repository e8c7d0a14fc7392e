package com.velbelix.agricul.activity.ucenter;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.agricul.bean.normal.FileUploadResultBean;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.cache.ImageLoader;

/**
 * After the upload, shows the local file in the avatar view and then saves the returned file id as
 * the avatar.
 */
class AvatarUploadCallback extends ResponseCallback<FileUploadResultBean> {

    final AvatarHandler handler;
    final PhotoInfo photo;

    AvatarUploadCallback(AvatarHandler handler, PhotoInfo photo) {
        this.handler = handler;
        this.photo = photo;
    }

    /**
     * The image comes from the local path, so it appears before the server confirms the profile
     * update.
     */
    @Override
    public void onSuccess(FileUploadResultBean data, String msg) {
        // 显示图片
        ImageLoader.getInstance().displayImage(handler.activity.avatarImage, "file://" + photo.getPhotoPath());

        // 保存用户信息
        ApiService.updateAvatar(data.getFile_id(), new AvatarSaveCallback(this));
    }
}
