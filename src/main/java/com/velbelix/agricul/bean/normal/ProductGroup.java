/*
 * Describes one home-page group of goods, with its category id and name, and lets a list treat the
 * group as a flat run of rows: its heading, then each good. It is Parcelable, writing id, name and
 * then the goods list, and reading them back in that order.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A group (category) of goods on the home page.
 */
public class ProductGroup implements Parcelable {
    private String catogeryId;
    private String catogeryName;
    private List<ProductBean> goods;

    public static final Creator<ProductGroup> CREATOR = new ProductGroupCreator();

    public ProductGroup() {
    }

    ProductGroup(Parcel in) {
        catogeryId = in.readString();
        catogeryName = in.readString();
        goods = new java.util.ArrayList<>();
        in.readList(goods, getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(catogeryId);
        dest.writeString(catogeryName);
        dest.writeList(goods);
    }

    public String getCatogeryId() {
        return catogeryId;
    }

    public void setCatogeryId(String catogeryId) {
        this.catogeryId = catogeryId;
    }

    public String getCatogeryName() {
        return catogeryName;
    }

    public void setCatogeryName(String catogeryName) {
        this.catogeryName = catogeryName;
    }

    public List<ProductBean> getGoods() {
        return goods;
    }

    /**
     * A null goods list counts as zero goods rather than throwing.
     */
    public int getGoodsSize() {
        return goods == null ? 0 : goods.size();
    }

    /**
     * Position 0 is the group itself (its heading), 1..n its goods.
     */
    public Object getItem(int position) {
        // With three goods, positions 0 to 3 are valid: 0 returns this group and 3 returns
        // goods.get(2), so callers keep position within 0 to getGoodsSize().
        return position == 0 ? this : goods.get(position - 1);
    }
}
