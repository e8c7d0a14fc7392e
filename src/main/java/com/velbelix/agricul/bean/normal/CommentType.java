/*
 * A comment filter for one good: a mark value and the count of comments carrying it, built by the
 * constructor or restored from a Parcel.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment filter of a good: the good, the mark (kind of rating) and how many comments have it.
 */
public class CommentType implements Parcelable {
    private String goodsId;
    private int mark;
    private int count;

    public CommentType(String goodsId, int mark, int count) {
        this.goodsId = goodsId;
        this.mark = mark;
        this.count = count;
    }

    public static final Creator<CommentType> CREATOR = new CommentTypeCreator();

    /**
     * The no-argument form leaves goodsId null and both numbers at 0.
     */
    public CommentType() {
    }

    /**
     * Reads in the same order writeToParcel writes (string, int, int); changing one order without
     * the other mixes up the fields.
     */
    CommentType(Parcel in) {
        goodsId = in.readString();
        mark = in.readInt();
        count = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsId);
        dest.writeInt(mark);
        dest.writeInt(count);
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getMark() {
        return mark;
    }

    public int getCount() {
        return count;
    }
}
