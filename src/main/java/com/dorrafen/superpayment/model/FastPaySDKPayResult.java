package com.dorrafen.superpayment.model;

/**
 * A fast-pay order: forwardInfo is what the channel SDK is started with.
 */
public class FastPaySDKPayResult {

    private String forwardInfo;

    public String getForwardInfo() {
        return forwardInfo;
    }

    public void setForwardInfo(String forwardInfo) {
        this.forwardInfo = forwardInfo;
    }
}
