/*
 * Describes one good as lists show it: ids, title, thumbnail, prices, a price-unavailable flag,
 * sales count and a template index. It is Parcelable, and the Parcel constructor reads the eight
 * fields in exactly the order writeToParcel writes them, so adding or moving a field means
 * changing both in step. Fields are only read here.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A good as lists show it.
 */
public class ProductBean implements Parcelable {
    private String itemId;
    private String goodsSpecId;
    private String title;
    private String thumbnailUrl;
    private GoodPrice goodsPrice;
    private boolean priceUnable;
    private String saleNumber;
    private int templateIndex;

    public static final Creator<ProductBean> CREATOR = new ProductBeanCreator();

    public ProductBean() {
    }

    ProductBean(Parcel in) {
        itemId = in.readString();
        goodsSpecId = in.readString();
        title = in.readString();
        thumbnailUrl = in.readString();
        // GoodPrice is Serializable, so readValue returns it as Object and the cast restores the
        // type.
        goodsPrice = (GoodPrice) in.readValue(getClass().getClassLoader());
        // priceUnable is written as byte 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        priceUnable = in.readByte() != 0;
        saleNumber = in.readString();
        templateIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(goodsSpecId);
        dest.writeString(title);
        dest.writeString(thumbnailUrl);
        dest.writeValue(goodsPrice);
        dest.writeByte((byte) (priceUnable ? 1 : 0));
        dest.writeString(saleNumber);
        dest.writeInt(templateIndex);
    }

    public String getItemId() {
        return itemId;
    }

    public String getGoodsSpecId() {
        return goodsSpecId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public GoodPrice getGoodsPrice() {
        return goodsPrice;
    }

    public boolean isPriceUnable() {
        return priceUnable;
    }

    public String getSaleNumber() {
        return saleNumber;
    }

    public int getTemplateIndex() {
        return templateIndex;
    }
}
