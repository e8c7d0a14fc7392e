/*
 * On a successful image upload, wraps the photo and the server's file id in a new EditBean,
 * appends it to the activity's list and refreshes the grid. The photoInfo field pairs each upload
 * request with the photo it sent.
 */
package com.velbelix.agricul.activity.ucenter;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.EditBean;
import com.velbelix.agricul.bean.normal.FileUploadResultBean;

class PhotoUploadCallback extends ResponseCallback<FileUploadResultBean> {
    final Uc_AdviceActivity activity;
    final PhotoInfo photoInfo;

    PhotoUploadCallback(Uc_AdviceActivity activity, PhotoInfo photoInfo) {
        this.activity = activity;
        this.photoInfo = photoInfo;
    }

    @Override
    public void onSuccess(FileUploadResultBean response, String msg) {
        EditBean editBean = new EditBean();
        editBean.setPhotoInfo(photoInfo);
        editBean.setUploadId(response.getFile_id());
        // Appending places the photo after the add slot, so the item count checked in
        // AdviceImageClickListener grows by one per upload.
        activity.editBeans.add(editBean);

        activity.uploadAdapter.setItems(activity.editBeans);
        activity.uploadAdapter.notifyDataSetChanged();
    }
}
