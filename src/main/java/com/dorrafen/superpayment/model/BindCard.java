/*
 * Holds one bound card as the gateway lists it: plain fields with getters and setters and no logic
 * of its own. It is Serializable because PaymentType, itself Serializable, keeps a BindCard field,
 * so serializing a chosen payment type serializes its card too.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * A bound bank card; available is "1" when it can pay.
 */
public class BindCard implements Serializable {

    /**
     * Identifies the binding itself; QueryBindCard names its default card by this same value in
     * defaultPactNo.
     */
    private String pactNo;
    private String bankCode;
    private String bankName;
    private String cardNo;
    private String cardType;
    private String smallIcon;
    /**
     * Kept as text, so testing payability is a string comparison; "1".equals(available) reads a
     * null value as not payable instead of throwing.
     */
    private String available;

    public String getPactNo() {
        return pactNo;
    }

    public void setPactNo(String pactNo) {
        this.pactNo = pactNo;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }
}
