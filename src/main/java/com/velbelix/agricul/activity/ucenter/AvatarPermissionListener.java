/*
 * Handles the camera and album choices for a new avatar, and each choice needs its own permission
 * first. With the permission granted, the camera choice calls the activity's capturePhoto. The
 * album choice opens a single-photo gallery with request code 1000 and reports to the activity's
 * galleryListener. Without the permission, either choice only requests it with code 122, and this
 * tap does nothing more.
 */
package com.velbelix.agricul.activity.ucenter;

import android.Manifest;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.permission.EasyPermissions;

import com.velbelix.agricul.view.dialog.ChoiceDialog;

class AvatarPermissionListener implements ChoiceDialog.ChoiceListener {

    final Uc_MeActivity activity;

    AvatarPermissionListener(Uc_MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraSelected() {
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA))
            activity.capturePhoto();
        else
            EasyPermissions.requestPermissions(activity, "申请权限", 122, Manifest.permission.CAMERA);
    }

    @Override
    public void onAlbumSelected() {
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            GalleryFinal.openGallerySingle(1000, activity.galleryListener);
        else
            EasyPermissions.requestPermissions(activity, "申请权限", 122, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
