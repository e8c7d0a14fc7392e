/*
 * Carries the review tallies for one goods item: five good and five bad counters by aspect, plus a
 * separate allNum. It moves between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor must handle the fields in the same order, because a Parcel is read
 * back sequentially with no field names. The static CREATOR, built from CommentAllTypeCreator, is
 * the field the platform looks up to rebuild instances.
 */
package com.velbelix.agricul.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentAllType implements Parcelable {
    private String goodsId;//商品id
    private int qualityGood;
    private int priceGood;
    private int logisticeGood;
    private int serviceGood;
    private int packGood;
    private int qualityBad;
    private int priceBad;
    private int logisticeBad;
    private int serviceBad;
    private int packBad;
    private int allNum;

    /**
     * Leaves goodsId null and every counter at 0, ready to be filled through setters.
     */
    public CommentAllType() {

    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getQualityGood() {
        return qualityGood;
    }

    public void setQualityGood(int qualityGood) {
        this.qualityGood = qualityGood;
    }

    public int getPriceGood() {
        return priceGood;
    }

    public void setPriceGood(int priceGood) {
        this.priceGood = priceGood;
    }

    public int getLogisticeGood() {
        return logisticeGood;
    }

    public void setLogisticeGood(int logisticeGood) {
        this.logisticeGood = logisticeGood;
    }

    public int getServiceGood() {
        return serviceGood;
    }

    public void setServiceGood(int serviceGood) {
        this.serviceGood = serviceGood;
    }

    public int getPackGood() {
        return packGood;
    }

    public void setPackGood(int packGood) {
        this.packGood = packGood;
    }

    public int getQualityBad() {
        return qualityBad;
    }

    public void setQualityBad(int qualityBad) {
        this.qualityBad = qualityBad;
    }

    public int getPriceBad() {
        return priceBad;
    }

    public void setPriceBad(int priceBad) {
        this.priceBad = priceBad;
    }

    public int getLogisticeBad() {
        return logisticeBad;
    }

    public void setLogisticeBad(int logisticeBad) {
        this.logisticeBad = logisticeBad;
    }

    public int getServiceBad() {
        return serviceBad;
    }

    public void setServiceBad(int serviceBad) {
        this.serviceBad = serviceBad;
    }

    public int getPackBad() {
        return packBad;
    }

    public void setPackBad(int packBad) {
        this.packBad = packBad;
    }

    /**
     * Sums the ten good and bad counters on each call. allNum is neither included nor updated, so
     * the two values can differ. For example, qualityGood 3 and priceBad 2 with the rest 0 give 5.
     * The sum uses int arithmetic and wraps on overflow.
     */
    public int getAllCount() {
        return qualityGood + priceGood + logisticeGood + serviceGood + packGood + qualityBad + priceBad + logisticeBad + serviceBad + packBad;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsId);
        dest.writeInt(this.qualityGood);
        dest.writeInt(this.priceGood);
        dest.writeInt(this.logisticeGood);
        dest.writeInt(this.serviceGood);
        dest.writeInt(this.packGood);
        dest.writeInt(this.qualityBad);
        dest.writeInt(this.priceBad);
        dest.writeInt(this.logisticeBad);
        dest.writeInt(this.serviceBad);
        dest.writeInt(this.packBad);
        dest.writeInt(this.allNum);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. All ten counters are ints, so swapping two
     * reads would silently move counts between fields instead of failing.
     */
    protected CommentAllType(Parcel in) {
        this.goodsId = in.readString();
        this.qualityGood = in.readInt();
        this.priceGood = in.readInt();
        this.logisticeGood = in.readInt();
        this.serviceGood = in.readInt();
        this.packGood = in.readInt();
        this.qualityBad = in.readInt();
        this.priceBad = in.readInt();
        this.logisticeBad = in.readInt();
        this.serviceBad = in.readInt();
        this.packBad = in.readInt();
        this.allNum = in.readInt();
    }

    public static final Creator<CommentAllType> CREATOR = new CommentAllTypeCreator();
}
