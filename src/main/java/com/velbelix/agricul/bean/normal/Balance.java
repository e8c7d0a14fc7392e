/*
 * Holds one balance as a string; with no setter or constructor argument, only reflection fills it.
 */
package com.velbelix.agricul.bean.normal;

/**
 * A points balance.
 */
public class Balance {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
