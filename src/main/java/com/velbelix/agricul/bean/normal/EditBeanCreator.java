/*
 * Rebuilds EditBean objects from a Parcel through the no-argument constructor and setters, and
 * allocates EditBean arrays for the creator interface.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

import cn.finalteam.galleryfinal.model.PhotoInfo;

final class EditBeanCreator implements Parcelable.Creator<EditBean> {
    @Override
    public EditBean createFromParcel(Parcel source) {
        return readEditBean(source);
    }

    @Override
    public EditBean[] newArray(int size) {
        return createEditBeanArray(size);
    }

    public EditBean readEditBean(Parcel in) {
        EditBean editBean = new EditBean();
        // Title, photo info and upload id are read in this order, which must match the order in
        // which they were written.
        editBean.setTitle(in.readString());
        editBean.setPhotoInfo((PhotoInfo) in.readValue(PhotoInfo.class.getClassLoader()));
        editBean.setUploadId(in.readString());
        return editBean;
    }

    public EditBean[] createEditBeanArray(int size) {
        return new EditBean[size];
    }
}
