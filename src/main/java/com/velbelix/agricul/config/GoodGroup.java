package com.velbelix.agricul.config;

/**
 * Ad locations of the home tab's menu entries (产品分类, 农品, 爆款, 节气礼品), sent as "location"
 * to the ads list like Constant.BANNER_HOME for the home banner.
 */
public class GoodGroup {
    public static final String GOOD_GROUP_CAT = "21";
    public static final String GOOD_GROUP_NONG = "22";
    public static final String GOOD_GROUP_HOT = "23";
    public static final String GOOD_GROUP_GIFT = "24";
}
