/*
 * Action sheet listener for adding a photo to an order comment. Button 0 opens a single-photo
 * gallery with request code 1000 that reports to the activity's photoCallback. Button 1 captures a
 * photo only when the activity's checkCameraPermission returns true. Any other index, and any
 * dismissal, does nothing.
 */
package com.velbelix.agricul.activity.ucenter;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.baoyz.actionsheet.ActionSheet;

class CommentActionSheetListener implements ActionSheet.ActionSheetListener {

    final Uc_OrderCommentActivity activity;

    CommentActionSheetListener(Uc_OrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        switch (index) {
            case 0: //相册
                GalleryFinal.openGallerySingle(1000, activity.photoCallback);
                break;
            case 1: //相机
                if (activity.checkCameraPermission())
                    activity.capturePhoto();
                break;
        }
    }
}
