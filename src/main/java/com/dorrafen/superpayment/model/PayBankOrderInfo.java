/*
 * Holds the three channel fields of a fast-pay order as plain strings, with no check tying wxAppid
 * to the channel.
 */
package com.dorrafen.superpayment.model;

/**
 * The channel fields of a fast-pay order (UNION or WEIXIN).
 */
public class PayBankOrderInfo {

    /**
     * Any string is accepted here, not only the two channels named above.
     */
    private String payChannel;
    private String wxAppid;
    private String deviceType;

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getWxAppid() {
        return wxAppid;
    }

    public void setWxAppid(String wxAppid) {
        this.wxAppid = wxAppid;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
