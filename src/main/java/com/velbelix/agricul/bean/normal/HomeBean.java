/*
 * Holds three double totals, described by the field comments; each is 0.0 until set, with no
 * rounding or checks applied.
 */
package com.velbelix.agricul.bean.normal;

public class HomeBean {

    private double TMA;//月交流量
    private double TCA;//总交流量
    private double YTA;//昨日流水量

    public double getTMA() {
        return TMA;
    }

    public void setTMA(double TMA) {
        this.TMA = TMA;
    }

    public double getTCA() {
        return TCA;
    }

    public void setTCA(double TCA) {
        this.TCA = TCA;
    }

    public double getYTA() {
        return YTA;
    }

    public void setYTA(double YTA) {
        this.YTA = YTA;
    }
}
