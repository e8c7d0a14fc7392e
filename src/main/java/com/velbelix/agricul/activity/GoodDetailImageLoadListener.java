/*
 * Shows a loading placeholder in one image view while Universal Image Loader fetches its picture.
 * It then sets the view's height so the loaded bitmap keeps its aspect ratio at full screen width.
 * Failure and cancellation leave the view as it is, so the placeholder stays.
 */
package com.velbelix.agricul.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;

class GoodDetailImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    final GoodDetailActivity activity;
    final ImageView imageView;

    GoodDetailImageLoadListener(GoodDetailActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The placeholder bitmap is decoded from resources on every start.
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.data_loading);
        imageView.setImageBitmap(bmp);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        int w = loadedImage.getWidth();
        int h = loadedImage.getHeight();
        int deviceWidth = ScreenUtils.getScreenWidth(activity);
        // Height follows the bitmap's ratio with truncating integer division. For example, a
        // 1080-pixel-wide screen and an 800x600 image give 1080*600/800 = 810.
        int deviceHeight = (deviceWidth * h) / w;

        Log.e("图片大小数据",""+h+"----"+w);

        // Only the height is changed; the width stays as the layout defines it.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = deviceHeight;
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
