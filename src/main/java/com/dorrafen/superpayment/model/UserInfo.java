package com.dorrafen.superpayment.model;

/**
 * A user as the gateway reports it (queryMpayUserInfo). Every value is kept as the text it came in.
 */
public class UserInfo {

    private String accountLevel;
    private String balance;
    private String certifyStatus;
    private String havePayPassword;
    private String microMaxAmount;
    private String microPayStatus;
    private String mobileNo;
    private String realName;
    private String userId;

    public void setAccountLevel(String accountLevel) {
        this.accountLevel = accountLevel;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCertifyStatus() {
        return certifyStatus;
    }

    public void setCertifyStatus(String certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public String getHavePayPassword() {
        return havePayPassword;
    }

    public void setHavePayPassword(String havePayPassword) {
        this.havePayPassword = havePayPassword;
    }

    public String getMicroMaxAmount() {
        return microMaxAmount;
    }

    public void setMicroMaxAmount(String microMaxAmount) {
        this.microMaxAmount = microMaxAmount;
    }

    public String getMicroPayStatus() {
        return microPayStatus;
    }

    public void setMicroPayStatus(String microPayStatus) {
        this.microPayStatus = microPayStatus;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
