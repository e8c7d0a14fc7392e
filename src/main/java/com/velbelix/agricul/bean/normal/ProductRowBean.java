package com.velbelix.agricul.bean.normal;

/**
 * A row of goods to price.
 */
public class ProductRowBean {
}
