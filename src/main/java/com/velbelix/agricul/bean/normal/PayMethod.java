package com.velbelix.agricul.bean.normal;

import java.io.Serializable;

/**
 * A way to pay, with the balance it holds.
 */
public class PayMethod implements Serializable {
    private int type;
    private String balance;

    public int getType() {
        return type;
    }

    public String getBalance() {
        return balance;
    }
}
