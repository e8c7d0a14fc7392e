/*
 * Describes a shop the user belongs to by id and name, and is Parcelable so it can travel in a
 * Parcel.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop the user is a member of.
 */
public class Member implements Parcelable {
    private String shopId;
    private String shopName;

    public static final Creator<Member> CREATOR = new MemberCreator();

    public Member() {
    }

    /**
     * Reads shopId then shopName, the same order writeToParcel writes them; changing one order
     * without the other swaps the two values.
     */
    Member(Parcel in) {
        shopId = in.readString();
        shopName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopId);
        dest.writeString(shopName);
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }
}
