package com.velbelix.agricul.bean.normal;

/**
 * The reply to starting a payment.
 */
public class StartPay {
}
