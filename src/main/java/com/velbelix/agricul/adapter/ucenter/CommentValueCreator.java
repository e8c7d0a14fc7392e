/*
 * Rebuilds comment entries from a Parcel for the Parcelable framework: createFromParcel reads one
 * entry field by field, and newArray allocates a typed array. A Parcel carries no field names, so
 * the read order must match the order the entry was written: one int for the rating, twelve
 * strings, then ten bytes for the good and bad options.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentValueCreator
    implements Parcelable.Creator
{

    CommentValueCreator()
    {
    }

    @Override
    public Uc_order_commentAdpater.CommentValue createFromParcel(Parcel parcel)
    {
        return readCommentValue(parcel);
    }

    @Override
    public Uc_order_commentAdpater.CommentValue[] newArray(int i)
    {
        return newCommentValueArray(i);
    }

    public Uc_order_commentAdpater.CommentValue readCommentValue(Parcel parcel)
    {
        // flag is always true, so the last option reads the same way as the nine before it.
        boolean flag = true;
        Uc_order_commentAdpater.CommentValue commentvalue = new Uc_order_commentAdpater.CommentValue();
        commentvalue.setRating(parcel.readInt());
        commentvalue.setOrderId(parcel.readString());
        commentvalue.setGoodsId(parcel.readString());
        commentvalue.setSpecId(parcel.readString());
        commentvalue.setRemark(parcel.readString());
        commentvalue.setExtra1(parcel.readString());
        commentvalue.setExtra2(parcel.readString());
        commentvalue.setPhoto1(parcel.readString());
        commentvalue.setPhoto2(parcel.readString());
        commentvalue.setPhoto3(parcel.readString());
        commentvalue.setExtra3(parcel.readString());
        commentvalue.setExtra4(parcel.readString());
        commentvalue.setExtra5(parcel.readString());
        // Each option takes one byte, and any nonzero byte counts as true, so a byte of 2 also
        // reads as checked.
        commentvalue.setGoodOption1(parcel.readByte() != 0);
        commentvalue.setGoodOption2(parcel.readByte() != 0);
        commentvalue.setGoodOption3(parcel.readByte() != 0);
        commentvalue.setGoodOption4(parcel.readByte() != 0);
        commentvalue.setGoodOption5(parcel.readByte() != 0);
        commentvalue.setBadOption1(parcel.readByte() != 0);
        commentvalue.setBadOption2(parcel.readByte() != 0);
        commentvalue.setBadOption3(parcel.readByte() != 0);
        commentvalue.setBadOption4(parcel.readByte() != 0);
        commentvalue.setBadOption5(parcel.readByte() == 0 ? false : flag);
        return commentvalue;
    }

    /**
     * The slots of the new array start as null.
     */
    public Uc_order_commentAdpater.CommentValue[] newCommentValueArray(int i)
    {
        return new Uc_order_commentAdpater.CommentValue[i];
    }
}
