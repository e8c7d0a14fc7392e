package com.velbelix.agricul.bean.normal;

/**
 * A banner heading a list section (Category).
 */
public class Banner {
}
