/*
 * Acts on the photo-source action sheet. Button 0 opens the single-photo gallery with request code
 * 1000 and the activity's gallery callback. Button 1 opens the camera once the activity's
 * permission check passes.
 */
package com.velbelix.agricul.activity.ucenter;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.baoyz.actionsheet.ActionSheet;

class PhotoSourceSheetListener implements ActionSheet.ActionSheetListener {
    final Uc_AdviceActivity activity;

    PhotoSourceSheetListener(Uc_AdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean b) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int position) {
        switch (position) {
            case 0:
                GalleryFinal.openGallerySingle(1000, activity.galleryCallback);
                break;
            case 1:
                // If the check fails, the camera is not opened here, and any other button index is
                // ignored.
                if (activity.checkCameraPermission()) {
                    activity.openCamera();
                }
                break;
        }
    }
}
