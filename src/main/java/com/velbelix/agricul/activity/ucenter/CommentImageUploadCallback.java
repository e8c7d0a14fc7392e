/*
 * Records an uploaded comment photo in the comment row the activity has selected, then redraws the
 * list. The row is the entry at activity.selectedPosition in the adapter's comment values, and
 * activity.selectedType picks which of the three photo slots is filled.
 */
package com.velbelix.agricul.activity.ucenter;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.agricul.bean.normal.FileUploadResultBean;
import com.velbelix.agricul.api.ResponseCallback;

class CommentImageUploadCallback extends ResponseCallback<FileUploadResultBean> {

    final Uc_OrderCommentActivity activity;
    final PhotoInfo photo;

    CommentImageUploadCallback(Uc_OrderCommentActivity activity, PhotoInfo photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public void onSuccess(FileUploadResultBean data, String msg) {
        // Each slot keeps the local path for display and the server file id for submission. Type 0
        // fills photo1 and extra3, type 1 fills photo2 and extra4, and type 2 fills photo3 and
        // extra5. Any other type changes no slot, but the list is still refreshed.
        switch (activity.selectedType) {
            case 0:
                activity.adapter.getCommentValues().get(activity.selectedPosition).setPhoto1(photo.getPhotoPath());
                activity.adapter.getCommentValues().get(activity.selectedPosition).setExtra3(data.getFile_id());
                break;
            case 1:
                activity.adapter.getCommentValues().get(activity.selectedPosition).setPhoto2(photo.getPhotoPath());
                activity.adapter.getCommentValues().get(activity.selectedPosition).setExtra4(data.getFile_id());
                break;
            case 2:
                activity.adapter.getCommentValues().get(activity.selectedPosition).setPhoto3(photo.getPhotoPath());
                activity.adapter.getCommentValues().get(activity.selectedPosition).setExtra5(data.getFile_id());
                break;
        }
        activity.adapter.notifyDataSetChanged();
    }
}
