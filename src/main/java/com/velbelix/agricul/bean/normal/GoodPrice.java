package com.velbelix.agricul.bean.normal;

import java.io.Serializable;

/**
 * The prices of a good: cost, station and retail.
 */
public class GoodPrice implements Serializable {
    private double costPrice;
    private double stationPrice;
    private double retailPrice;

    public double getCostPrice() {
        return costPrice;
    }

    public double getStationPrice() {
        return stationPrice;
    }

    public double getRetailPrice() {
        return retailPrice;
    }
}
