package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * The amounts a phone bill can be charged with.
 */
public class ChargeBean {
    private List<String> amount;

    public List<String> getAmount() {
        return amount;
    }
}
