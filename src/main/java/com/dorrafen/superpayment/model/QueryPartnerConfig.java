/*
 * Plain holder for partner settings read from the gateway; every value is a string, and nothing
 * here parses or validates it.
 */
package com.dorrafen.superpayment.model;

/**
 * The partner's settings: the pay channels it offers and its amount limits ("0" = no limit).
 */
public class QueryPartnerConfig {

    private String payChannel;
    /**
     * Amounts stay as text, so a caller must parse them and treat "0" specially before comparing
     * one with an order amount.
     */
    private String baseAmount;
    private String singleMaxAmount;

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    public String getSingleMaxAmount() {
        return singleMaxAmount;
    }

    public void setSingleMaxAmount(String singleMaxAmount) {
        this.singleMaxAmount = singleMaxAmount;
    }
}
