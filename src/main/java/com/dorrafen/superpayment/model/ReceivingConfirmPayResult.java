/*
 * Holds the gateway's reply to a one-time card payment; of its three text fields only tradeStatus
 * can be read back, while the amount and trade number can only be set.
 */
package com.dorrafen.superpayment.model;

/**
 * The outcome of a one-time card payment.
 */
public class ReceivingConfirmPayResult {

    private String tradeAmount;
    private String tradeNo;
    private String tradeStatus;

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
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
