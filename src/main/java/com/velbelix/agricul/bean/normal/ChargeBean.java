package com.velbelix.agricul.bean.normal;

/**
 * The default amount a phone bill is charged with.
 */
public class ChargeBean {
    private String amount;

    public String getAmount() {
        return amount;
    }
}
