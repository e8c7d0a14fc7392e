/*
 * Receives GalleryFinal results for PhotoPicker: successes go to the picker's current listener,
 * read at delivery time and dropped if it is null, and failures only show the error message as a
 * short toast.
 */
package com.velbelix.agricul.photo;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.agricul.utils.AppUtils;

import java.util.List;

class PhotoResultHandler implements GalleryFinal.OnHanlderResultCallback {
    final PhotoPicker picker;

    PhotoResultHandler(PhotoPicker owner) {
        picker = owner;
    }

    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> photoInfoList) {
        if (picker.listener != null) {
            picker.listener.onPhotoResult(requestCode, photoInfoList);
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
        AppUtils.showShortToast(errorMsg);
    }
}
