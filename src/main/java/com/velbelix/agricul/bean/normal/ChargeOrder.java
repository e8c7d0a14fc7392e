package com.velbelix.agricul.bean.normal;

/**
 * A submitted order, named by the code it is paid with.
 */
public class ChargeOrder {
    private String payCode;

    public String getPayCode() {
        return payCode;
    }
}
