/*
 * Handles the result of the captcha request that ImageCodeDialog makes. On a usable result it
 * stores the response in the dialog, fills the tip text with the response's code text and shows
 * the images in the grid through a new thumbnail adapter.
 */
package com.velbelix.agricul.view;

import android.text.TextUtils;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.PhotoThumbAdapter;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.ImageAuthBean;

import java.text.MessageFormat;
import java.util.ArrayList;

class ImageAuthCallback extends ResponseCallback<ImageAuthBean> {
    final ImageCodeDialog owner;

    ImageAuthCallback(ImageCodeDialog paramImageCodeDialog) {
        owner = paramImageCodeDialog;
    }

    @Override
    public void onSuccess(ImageAuthBean imageAuthBean, String paramString) {

        // A null response, an empty image map or an empty key is ignored, which leaves authBean
        // null so the confirm button does nothing.
        if ((imageAuthBean != null) && (imageAuthBean.getImages() != null) && (imageAuthBean.getImages().size() > 0) && (!TextUtils.isEmpty(imageAuthBean.getKey()))) {
            owner.authBean = imageAuthBean;
            owner.tipView.setText(MessageFormat.format(ImageCodeDialog.getApp().getString(R.string.login_tips), imageAuthBean.getCodeText()));
            ArrayList<String> localArrayList = new ArrayList<String>();
            // Values are copied in map iteration order, and ConfirmClickListener relies on that
            // order to turn a grid position back into its key.
            localArrayList.addAll(imageAuthBean.getImages().values());
            owner.adapter = new PhotoThumbAdapter(ImageCodeDialog.getApp(), localArrayList);
            owner.gridView.setAdapter(owner.adapter);
        }
    }

    @Override
    public boolean onError(int paramInt, String paramString) {
        return super.onError(paramInt, paramString);
    }
}
