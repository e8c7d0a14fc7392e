/*
 * Plain holder for payment form data: trade and merchant fields, then the device report fields.
 * Every field is a String with a getter and setter that store and return the value as given, with
 * no parsing, checks or defaults. An unset field reads as null, and setting one field never
 * changes another.
 */
package com.dorrafen.presenter;

public class PayFormData {

    private String tradeSerialNo;
    /**
     * Amounts are kept as text and never parsed here, so "12.50" and "abc" are both stored
     * unchanged; the same holds for receivedAmount and both fee fields.
     */
    private String tradeAmount;
    private String merchantId;
    /**
     * Neither URL field is checked here for format.
     */
    private String returnUrl;
    private String notifyUrl;
    /**
     * No time format is enforced; the text is returned exactly as it was set.
     */
    private String tradeTime;
    private String orderDescription;
    /**
     * nonceStr, sign and signType are stored as given. Nothing here computes or checks the sign,
     * so changing another field after setSign leaves sign as it was.
     */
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

    /*
     * The device report's fields (DeviceInfoReporter), held as text like the rest.
     */
    private String appName;
    /**
     * Identifiers such as deviceId, ipAddress and macAddress are stored as plain text, with no
     * check of format.
     */
    private String deviceId;
    private String simInfo;
    private String osType;
    private String model;
    private String product;
    private String brand;
    private String networkType;
    private String ipAddress;
    private String macAddress;
    private String appLabel;
    private String appVersion;
    /**
     * appVersion and versionName are separate fields, and neither setter touches the other.
     */
    private String versionName;
    /**
     * Held as text rather than a boolean; this class gives its value no meaning.
     */
    private String rootFlag;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSimInfo() {
        return simInfo;
    }

    public void setSimInfo(String simInfo) {
        this.simInfo = simInfo;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getRootFlag() {
        return rootFlag;
    }

    public void setRootFlag(String rootFlag) {
        this.rootFlag = rootFlag;
    }
}
