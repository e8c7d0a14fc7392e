/*
 * Describes one good that can be bought mixed, with its spec id, titles, thumbnail, prices,
 * creation date and a check flag, and is Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so the two must change together. check is the only
 * field with a setter.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A good that can be bought mixed.
 */
public class MixBuyProductBean implements Parcelable {
    private String goodsSpecId;
    private String title;
    private String subTitle;
    private String thumbnailUrl;
    private GoodPrice goodsPrice;
    private String createdDate;
    private boolean check;

    public static final Creator<MixBuyProductBean> CREATOR = new MixBuyProductBeanCreator();

    public MixBuyProductBean() {
    }

    MixBuyProductBean(Parcel in) {
        goodsSpecId = in.readString();
        title = in.readString();
        subTitle = in.readString();
        thumbnailUrl = in.readString();
        // GoodPrice is Serializable, so writeValue and readValue carry it as one value; the cast
        // is needed because readValue returns Object.
        goodsPrice = (GoodPrice) in.readValue(getClass().getClassLoader());
        createdDate = in.readString();
        // check travels as a byte: true is written as 1, and any nonzero byte reads back as true.
        check = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsSpecId);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(thumbnailUrl);
        dest.writeValue(goodsPrice);
        dest.writeString(createdDate);
        dest.writeByte((byte) (check ? 1 : 0));
    }

    public String getGoodsSpecId() {
        return goodsSpecId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public GoodPrice getGoodsPrice() {
        return goodsPrice;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
