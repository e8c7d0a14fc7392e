package com.velbelix.agricul.bean.normal;

/**
 * The reply to a switched order.
 */
public class TransformationOrderBean {
}
