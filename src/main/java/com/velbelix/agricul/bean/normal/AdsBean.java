package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A banner ad: the image and the link it opens (a Gson target, field names are the server's keys).
 */
public class AdsBean implements Parcelable {
    private String imgUrl;
    private String link;

    public static final Creator<AdsBean> CREATOR = new AdsBeanCreator();

    public AdsBean() {
    }

    AdsBean(Parcel in) {
        imgUrl = in.readString();
        link = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(link);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }
}
