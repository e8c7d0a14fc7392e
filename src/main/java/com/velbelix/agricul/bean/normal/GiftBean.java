/*
 * A gift good with an id, a title and an image address that can be written to a Parcel and rebuilt
 * from one.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gift good.
 */
public class GiftBean implements Parcelable {
    private String id;
    private String title;
    private String imgUrl;

    public static final Creator<GiftBean> CREATOR = new GiftBeanCreator();

    /**
     * The empty constructor leaves all three fields null.
     */
    public GiftBean() {
    }

    /**
     * Reads id, title and imgUrl in the order writeToParcel writes them, so the two must change
     * together.
     */
    GiftBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        imgUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(imgUrl);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
