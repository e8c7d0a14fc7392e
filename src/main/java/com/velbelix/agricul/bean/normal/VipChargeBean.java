/*
 * Carries a single pay code string in a package-private field with public accessors.
 */
package com.velbelix.agricul.bean.normal;

public class VipChargeBean {
    String payCode ;

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }
}
