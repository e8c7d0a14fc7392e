/*
 * Connects the camera-or-album choice dialog to PhotoPicker: camera opens through the picker,
 * while album opens a single-photo gallery with request code 1000, and both send results to the
 * picker's shared handler.
 */
package com.velbelix.agricul.photo;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.velbelix.agricul.view.dialog.ChoiceDialog;

class CameraChoiceListener implements ChoiceDialog.ChoiceListener {
    final PhotoPicker owner;

    CameraChoiceListener(PhotoPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onCameraSelected() {
        owner.openCamera();
    }

    @Override
    public void onAlbumSelected() {
        GalleryFinal.openGallerySingle(1000, owner.photoResultListener);
    }
}
