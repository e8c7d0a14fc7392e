package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ad of the home page: its kind, image, link and alt text (a Gson target, field names are the server's keys).
 */
public class AdDetail implements Parcelable {
    private int adtype;
    private String image;
    private String link;
    private String alt;

    public static final Creator<AdDetail> CREATOR = new AdDetailCreator();

    public AdDetail() {
    }

    AdDetail(Parcel in) {
        adtype = in.readInt();
        image = in.readString();
        link = in.readString();
        alt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(adtype);
        dest.writeString(image);
        dest.writeString(link);
        dest.writeString(alt);
    }

    public int getAdtype() {
        return adtype;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getAlt() {
        return alt;
    }
}
