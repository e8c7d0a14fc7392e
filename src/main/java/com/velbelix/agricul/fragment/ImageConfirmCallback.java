/*
 * After confirmation, stores the tapped image view on the fragment first, so the fragment holds
 * that view when saveImage runs.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.view.AppDialog;

class ImageConfirmCallback implements AppDialog.ConfirmCallback{

    final ImageClickListener parent;

    ImageConfirmCallback(ImageClickListener imageClickListener) {
        this.parent = imageClickListener;
    }

    @Override
    public void onConfirm() {
        parent.fragment.imageView = parent.imageView;
        parent.fragment.saveImage();
    }
}
