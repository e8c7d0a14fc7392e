/*
 * Holds order counts by stage plus yesterday's and today's earnings, all as strings, and serves as
 * the orderStatistics part of FarmingAllBean. Each value is null until set and must be parsed
 * before any arithmetic.
 */
package com.velbelix.agricul.bean.normal;

import java.io.Serializable;

public class FarmingDetail implements Serializable {
    /**
     * The four counts are independent: completedCount is not derived from the waiting counts, and
     * no total is kept.
     */
    private String waitForPaymentCount;
    private String waitForShippingCount;
    private String waitForReceivedCount;
    private String completedCount;
    /**
     * These two match the fields of Earning by name, but the types are separate, and nothing
     * converts one into the other.
     */
    private String earningsYesterday;
    private String earningsToday;

    public String getWaitForPaymentCount() {
        return waitForPaymentCount;
    }

    public void setWaitForPaymentCount(String waitForPaymentCount) {
        this.waitForPaymentCount = waitForPaymentCount;
    }

    public String getWaitForShippingCount() {
        return waitForShippingCount;
    }

    public void setWaitForShippingCount(String waitForShippingCount) {
        this.waitForShippingCount = waitForShippingCount;
    }

    public String getWaitForReceivedCount() {
        return waitForReceivedCount;
    }

    public void setWaitForReceivedCount(String waitForReceivedCount) {
        this.waitForReceivedCount = waitForReceivedCount;
    }

    public String getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(String completedCount) {
        this.completedCount = completedCount;
    }

    public String getEarningsToday() {
        return earningsToday;
    }

    public void setEarningsToday(String earningsToday) {
        this.earningsToday = earningsToday;
    }

    public String getEarningsYesterday() {
        return earningsYesterday;
    }

    public void setEarningsYesterday(String earningsYesterday) {
        this.earningsYesterday = earningsYesterday;
    }
}
