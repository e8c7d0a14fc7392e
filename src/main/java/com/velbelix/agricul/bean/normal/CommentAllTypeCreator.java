/*
 * Supplies the Parcelable.Creator for CommentAllType, where createFromParcel and newArray each
 * call a public helper that does the actual work.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentAllTypeCreator implements Parcelable.Creator<CommentAllType> {
    @Override
    public CommentAllType createFromParcel(Parcel source) {
        return readCommentAllType(source);
    }

    @Override
    public CommentAllType[] newArray(int size) {
        return createCommentAllTypeArray(size);
    }

    /**
     * Field reading is left entirely to the CommentAllType constructor that takes the Parcel.
     */
    public CommentAllType readCommentAllType(Parcel in) {
        return new CommentAllType(in);
    }

    public CommentAllType[] createCommentAllTypeArray(int size) {
        return new CommentAllType[size];
    }
}
