/*
 * Read-only holder of one shop membership. Being Serializable, an instance can be put whole into
 * an Intent extra or a Bundle.
 */
package com.velbelix.agricul.bean.normal.uc;

import java.io.Serializable;

/**
 * A shop membership of the user.
 */
public class Uc_VIpItemBean implements Serializable {
    private String aid;
    private String shopName;
    private String balance;

    public String getAid() {
        return aid;
    }

    public String getShopName() {
        return shopName;
    }

    public String getBalance() {
        return balance;
    }
}
