package com.velbelix.agricul.bean.normal;

/**
 * The reply to a scan checkout.
 */
public class JIesuanReturnBean {
}
