/*
 * Holds the trade number, partner ID, token and SMS verification code for a card-binding request;
 * it has setters only, so nothing can be read back through this class.
 */
package com.dorrafen.bean;

public class BindCardRequestParams {

    private String tradeNo; //交易号

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    private String partnerId; //合作商id

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    private String verifyCode; //短信验证码

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
