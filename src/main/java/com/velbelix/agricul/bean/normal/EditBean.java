/*
 * A photo picked for upload, together with its title and the id the upload returned; it is written
 * to a Parcel as title, photo, then upload id.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * A photo picked for upload, with its title and the id the upload got.
 */
public class EditBean implements Parcelable {
    private String title;
    private PhotoInfo photoInfo;
    private String uploadId;

    public static final Creator<EditBean> CREATOR = new EditBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // writeValue stores a type marker before the value and accepts null, so the reading side
        // must use readValue; it fails at run time for a type a Parcel cannot write.
        dest.writeValue(photoInfo);
        dest.writeString(uploadId);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PhotoInfo getPhotoInfo() {
        return photoInfo;
    }

    public void setPhotoInfo(PhotoInfo photoInfo) {
        this.photoInfo = photoInfo;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}
