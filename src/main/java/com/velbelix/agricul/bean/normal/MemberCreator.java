/*
 * Restores Member objects from a Parcel and creates Member arrays by forwarding both creator
 * methods to public helpers.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

final class MemberCreator implements Parcelable.Creator<Member> {
    @Override
    public Member createFromParcel(Parcel source) {
        return readMember(source);
    }

    @Override
    public Member[] newArray(int size) {
        return createMemberArray(size);
    }

    public Member readMember(Parcel in) {
        // The order in which fields are read is set by the Member constructor.
        return new Member(in);
    }

    public Member[] createMemberArray(int size) {
        return new Member[size];
    }
}
