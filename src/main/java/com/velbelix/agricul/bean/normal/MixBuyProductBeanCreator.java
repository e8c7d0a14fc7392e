/*
 * Parcelable.Creator for MixBuyProductBean, where createFromParcel hands the Parcel to the bean's
 * Parcel constructor and newArray returns a typed array of the requested length.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

final class MixBuyProductBeanCreator implements Parcelable.Creator<MixBuyProductBean> {
    @Override
    public MixBuyProductBean createFromParcel(Parcel source) {
        return readMixBuyProductBean(source);
    }

    @Override
    public MixBuyProductBean[] newArray(int size) {
        return createMixBuyProductBeanArray(size);
    }

    public MixBuyProductBean readMixBuyProductBean(Parcel in) {
        return new MixBuyProductBean(in);
    }

    /**
     * All slots hold null, and a negative size throws.
     */
    public MixBuyProductBean[] createMixBuyProductBeanArray(int size) {
        return new MixBuyProductBean[size];
    }
}
