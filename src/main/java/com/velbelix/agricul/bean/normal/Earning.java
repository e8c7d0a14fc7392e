/*
 * Holds yesterday's and today's earnings as unparsed strings, both null until set; FarmingDetail
 * carries two fields with the same names.
 */
package com.velbelix.agricul.bean.normal;

public class Earning {
    private String earningsYesterday;
    private String earningsToday;

    public String getEarningsYesterday() {
        return earningsYesterday;
    }

    public void setEarningsYesterday(String earningsYesterday) {
        this.earningsYesterday = earningsYesterday;
    }

    public String getEarningsToday() {
        return earningsToday;
    }

    public void setEarningsToday(String earningsToday) {
        this.earningsToday = earningsToday;
    }
}
