/*
 * Describes one scanned good in a checkout by id, count and the user's price; its fields are only
 * read here.
 */
package com.velbelix.agricul.bean.normal;

/**
 * A scanned good in a checkout.
 */
public class ProductDtlBean {
    private String id;
    private int num;
    private double userPrice;

    public String getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public double getUserPrice() {
        return userPrice;
    }
}
