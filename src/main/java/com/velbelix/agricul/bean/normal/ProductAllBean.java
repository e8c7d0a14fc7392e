/*
 * Holds one page of goods as a list of ProductBean and is Parcelable, writing the list whole with
 * writeList.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of goods.
 */
public class ProductAllBean implements Parcelable {
    private List<ProductBean> goods;

    public static final Creator<ProductAllBean> CREATOR = new ProductAllBeanCreator();

    public ProductAllBean() {
    }

    ProductAllBean(Parcel in) {
        // The list is created before readList, which adds into it, so goods is non-null after
        // reading from a Parcel; the no-argument constructor leaves it unset.
        goods = new java.util.ArrayList<>();
        in.readList(goods, getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(goods);
    }

    public List<ProductBean> getGoods() {
        return goods;
    }
}
