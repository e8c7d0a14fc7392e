/*
 * Plain holder of one trade's details as the gateway returns them, all strings with no checks. The
 * getters expose seller name, trade name, amount, both order numbers and status; buyerId and
 * sellerId can only be set.
 */
package com.dorrafen.superpayment.model;

/**
 * A trade as the gateway reports it (queryMpayTradeInfo); tradeStatus is WAIT_PAY while it can still be paid.
 */
public class TradeInfo {

    private String buyerId;
    /**
     * Kept apart from tradeNo; the two identifiers are independent fields and neither is derived
     * from the other.
     */
    private String outOrderNo;
    private String sellerId;
    private String sellerName;
    /**
     * Text as received, so a comparison with any limit needs parsing first.
     */
    private String tradeAmount;
    private String tradeName;
    private String tradeNo;
    /**
     * Compared as text: "WAIT_PAY".equals(tradeStatus) is false for null or any other status.
     */
    private String tradeStatus;

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
