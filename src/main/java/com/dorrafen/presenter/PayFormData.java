package com.dorrafen.presenter;

/**
 * Plain holder of payment form fields. Every field is a String and may be null. Amounts and fees
 * are kept as strings, so nothing here parses or rounds them. Setters store values as given, with
 * no checks, and getters return them unchanged.
 */
public class PayFormData {

    private String tradeSerialNo;
    /**
     * Amount fields such as tradeAmount, receivedAmount and both service fees are kept in their
     * text form.
     */
    private String tradeAmount;
    private String merchantId;
    private String returnUrl;
    private String notifyUrl;
    private String tradeTime;
    private String orderDescription;
    private String nonceStr;
    private String sign;
    private String signType;
    private String businessType;
    private String receivedAmount;
    private String expressServiceFee;
    private String bankServiceFee;

    public String getTradeSerialNo () {
        return tradeSerialNo;
    }

    public void setTradeSerialNo (String tradeSerialNo) {
        this.tradeSerialNo = tradeSerialNo;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public String getExpressServiceFee() {
        return expressServiceFee;
    }

    public void setExpressServiceFee(String expressServiceFee) {
        this.expressServiceFee = expressServiceFee;
    }

    public String getBankServiceFee() {
        return bankServiceFee;
    }

    public void setBankServiceFee(String bankServiceFee) {
        this.bankServiceFee = bankServiceFee;
    }
}
