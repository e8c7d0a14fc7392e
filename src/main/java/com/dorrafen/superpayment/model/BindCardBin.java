package com.dorrafen.superpayment.model;

/**
 * What the gateway knows of a card number (its bank, type and limits).
 */
public class BindCardBin {

    private String bankCode;
    private String bankName;
    private String cardNo;
    private String cardType;
    private String dailyAmount;
    private String numbers;
    private String singleAmount;
    private String smallIcon;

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

    public String getDailyAmount() {
        return dailyAmount;
    }

    public void setDailyAmount(String dailyAmount) {
        this.dailyAmount = dailyAmount;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getSingleAmount() {
        return singleAmount;
    }

    public void setSingleAmount(String singleAmount) {
        this.singleAmount = singleAmount;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    @Override
    public String toString() {
        return "BindCardBin{bankCode=" + bankCode + ", bankName=" + bankName + ", cardType=" + cardType + ", singleAmount=" + singleAmount + ", dailyAmount=" + dailyAmount + "}";
    }
}
