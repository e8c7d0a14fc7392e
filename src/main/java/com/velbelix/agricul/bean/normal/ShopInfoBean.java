package com.velbelix.agricul.bean.normal;

/**
 * A shop's information.
 */
public class ShopInfoBean {
}
