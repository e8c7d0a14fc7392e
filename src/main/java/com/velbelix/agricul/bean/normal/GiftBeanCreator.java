/*
 * Parcelable.Creator for GiftBean, where a Parcel becomes a bean through the GiftBean(Parcel)
 * constructor and newArray allocates a typed array.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

final class GiftBeanCreator implements Parcelable.Creator<GiftBean> {
    @Override
    public GiftBean createFromParcel(Parcel source) {
        return readGiftBean(source);
    }
    @Override
    public GiftBean[] newArray(int size) {
        return createGiftBeanArray(size);
    }

    public GiftBean readGiftBean(Parcel in) {
        return new GiftBean(in);
    }

    /**
     * Elements stay null until they are filled.
     */
    public GiftBean[] createGiftBeanArray(int size) {
        return new GiftBean[size];
    }
}
