/*
 * On a tap of an image, shows a confirm dialog; the ImageConfirmCallback it creates later reads
 * this listener's fragment and image view to save that image.
 */
package com.velbelix.agricul.fragment;

import android.view.View;
import android.widget.ImageView;

import com.velbelix.agricul.view.AppDialog;

class ImageClickListener implements View.OnClickListener {

    final PictrueFragment fragment;
    final ImageView imageView;

    ImageClickListener(PictrueFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        AppDialog.showConfirm("",new ImageConfirmCallback(this));
    }
}
