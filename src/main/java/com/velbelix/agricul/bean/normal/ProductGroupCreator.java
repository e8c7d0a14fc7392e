/*
 * Creator that lets ProductGroup be unparcelled and ProductGroup arrays be allocated, with both
 * interface methods forwarding to public helpers.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductGroupCreator implements Parcelable.Creator<ProductGroup> {
    @Override
    public ProductGroup createFromParcel(Parcel source) {
        return readProductGroup(source);
    }

    @Override
    public ProductGroup[] newArray(int size) {
        return createProductGroupArray(size);
    }

    /**
     * Field reading is done by the ProductGroup constructor that takes a Parcel.
     */
    public ProductGroup readProductGroup(Parcel in) {
        return new ProductGroup(in);
    }

    public ProductGroup[] createProductGroupArray(int size) {
        return new ProductGroup[size];
    }
}
