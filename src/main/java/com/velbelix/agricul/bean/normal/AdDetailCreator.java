package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for AdDetail. The AdDetail(Parcel) constructor reads the fields in the order they were
 * written.
 */
final class AdDetailCreator implements Parcelable.Creator<AdDetail> {
    @Override
    public AdDetail createFromParcel(Parcel source) {
        return readAdDetail(source);
    }

    @Override
    public AdDetail[] newArray(int size) {
        return createAdDetailArray(size);
    }

    public AdDetail readAdDetail(Parcel in) {
        return new AdDetail(in);
    }

    public AdDetail[] createAdDetailArray(int size) {
        return new AdDetail[size];
    }
}
