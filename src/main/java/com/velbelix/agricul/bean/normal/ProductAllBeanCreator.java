/*
 * Recreates ProductAllBean instances from a Parcel and sizes ProductAllBean arrays, with each
 * Parcelable.Creator method delegating to a public helper.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductAllBeanCreator implements Parcelable.Creator<ProductAllBean> {
    @Override
    public ProductAllBean createFromParcel(Parcel source) {
        return readProductAllBean(source);
    }

    @Override
    public ProductAllBean[] newArray(int size) {
        return createProductAllBeanArray(size);
    }

    /**
     * Decoding is done by the ProductAllBean constructor that receives the Parcel.
     */
    public ProductAllBean readProductAllBean(Parcel in) {
        return new ProductAllBean(in);
    }

    public ProductAllBean[] createProductAllBeanArray(int size) {
        return new ProductAllBean[size];
    }
}
