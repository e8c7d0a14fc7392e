package com.velbelix.agricul.bean.normal.uc;

/**
 * The user's points balance.
 */
public class Uc_PointsBalanceBean {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
