/*
 * Lets a Parcel be turned back into CommentType objects, with the creator methods delegating to
 * public helpers for single objects and for arrays.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentTypeCreator implements Parcelable.Creator<CommentType> {
    @Override
    public CommentType createFromParcel(Parcel source) {
        return readCommentType(source);
    }

    @Override
    public CommentType[] newArray(int size) {
        return createCommentTypeArray(size);
    }

    public CommentType readCommentType(Parcel in) {
        return new CommentType(in);
    }

    /**
     * A negative size throws NegativeArraySizeException.
     */
    public CommentType[] createCommentTypeArray(int size) {
        return new CommentType[size];
    }
}
