/*
 * Describes one good offered in the points mall, with its spec id, title, logo link, a bonus
 * string and an int boundsValue. It is Serializable, as is every field type.
 */
package com.velbelix.agricul.bean.normal;

import java.io.Serializable;

/**
 * A good of the points mall.
 */
public class IntegralMall implements Serializable {
    private String goodsSpecId;
    private String title;
    private String logoImgUrl;
    private String bonus;
    private int boundsValue;
    private String number;

    public String getGoodsSpecId() {
        return goodsSpecId;
    }

    public String getTitle() {
        return title;
    }

    public String getLogoImgUrl() {
        return logoImgUrl;
    }

    public String getBonus() {
        return bonus;
    }

    public int getBoundsValue() {
        return boundsValue;
    }

    public String getNumber() {
        return number;
    }

    /**
     * number is the only field with a setter, so it is the one value callers can change after the
     * others are filled.
     */
    public void setNumber(String number) {
        this.number = number;
    }
}
