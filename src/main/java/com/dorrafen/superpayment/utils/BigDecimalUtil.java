/*
 * Compares two decimal strings by value, returning negative, zero or positive.
 */
package com.dorrafen.superpayment.utils;

import java.math.BigDecimal;

public class BigDecimalUtil {

    /**
     * Scale is ignored, so "1.0" and "1.00" compare equal; a non-numeric string throws
     * NumberFormatException.
     */
    public static int compareDecimal(String balance, String paySfee) {
        BigDecimal bdBalance = new BigDecimal(balance);
        BigDecimal bdPaySfee = new BigDecimal(paySfee);
        return bdBalance.compareTo(bdPaySfee);
    }
}
