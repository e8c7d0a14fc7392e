package com.velbelix.agricul.bean.normal;

import java.io.Serializable;
import java.util.List;

/**
 * The ways an order can be paid, and the amount.
 */
public class PayWayBean implements Serializable {
    private String payAmount;
    private List<PayMethod> payMethods;

    public String getPayAmount() {
        return payAmount;
    }

    public List<PayMethod> getPayMethods() {
        return payMethods;
    }
}
