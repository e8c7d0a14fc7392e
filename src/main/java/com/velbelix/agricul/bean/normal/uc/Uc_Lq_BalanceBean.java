package com.velbelix.agricul.bean.normal.uc;

/**
 * The balance of the user's gift cards.
 */
public class Uc_Lq_BalanceBean {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
