/*
 * Key strings for the user id, tokens, region choices and one-time flags. The same constant must
 * be used wherever a value is written and read.
 */
package com.velbelix.agricul.config;

public class Key {

    public static final String USERID = "userid";
    public static final String TOKEN = "token";
    /**
     * A key distinct from TOKEN, so both values can be held at once.
     */
    public static final String LAST_TOKEN = "last_token";

    public static final String USERMOBILE = "usermobile";


    //省 id 省名称
    public static final String PROVINCES_ID = "provinces_id";
    public static final String PROVINCES_NAME = "provinces_name";

    //市 id 市名称
    public static final String CITY_ID = "city_id";
    public static final String CITY_NAME = "city_name";

    //区 id 区名称
    public static final String COUNTRY_ID = "country_id";
    public static final String COUNTRY_NAME = "country_name";

    //街道 id 街道名称
    public static final String STREET = "street";
    public static final String STREET_NAME = "street_name";


    // 学习里登录是否过期
    public static final String LEARNIMG ="learnimg";
    //是否第一次登录
    public static final String FIRST="first";
    //是否第一次支付成功
    public static final String FIRST_PAY_OK="first_pay_ok";

    //用户终身积分
    public static final String POINTSLAST = "pointslast";
}
