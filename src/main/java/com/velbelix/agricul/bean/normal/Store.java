package com.velbelix.agricul.bean.normal;

/**
 * A shop heading a list section (Category).
 */
public class Store {
}
