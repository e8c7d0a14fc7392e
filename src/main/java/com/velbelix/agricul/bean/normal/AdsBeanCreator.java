/*
 * Rebuilds AdsBean objects from a Parcel and allocates AdsBean arrays, with each
 * Parcelable.Creator method forwarding to a public helper that does the work.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

final class AdsBeanCreator implements Parcelable.Creator<AdsBean> {
    @Override
    public AdsBean createFromParcel(Parcel source) {
        return readAdsBean(source);
    }

    @Override
    public AdsBean[] newArray(int size) {
        return createAdsBeanArray(size);
    }

    public AdsBean readAdsBean(Parcel in) {
        return new AdsBean(in);
    }

    /**
     * Every slot of the returned array starts out null.
     */
    public AdsBean[] createAdsBeanArray(int size) {
        return new AdsBean[size];
    }
}
