/*
 * Rebuilds ProductBean from a Parcel and allocates ProductBean arrays, with createFromParcel and
 * newArray forwarding to the public helpers.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductBeanCreator implements Parcelable.Creator<ProductBean> {
    @Override
    public ProductBean createFromParcel(Parcel source) {
        return readProductBean(source);
    }

    @Override
    public ProductBean[] newArray(int size) {
        return createProductBeanArray(size);
    }

    public ProductBean readProductBean(Parcel in) {
        return new ProductBean(in);
    }

    /**
     * The new array holds size null references.
     */
    public ProductBean[] createProductBeanArray(int size) {
        return new ProductBean[size];
    }
}
