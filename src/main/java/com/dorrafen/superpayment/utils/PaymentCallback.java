/*
 * Receives the outcome of PaymentUtil.pay: success, failure with a server message, or a payment
 * still processing.
 */
package com.dorrafen.superpayment.utils;

public interface PaymentCallback {

    void onSuccess();

    void onFailure(String errorMsg);

    /**
     * 交易处理中，非失败状态
     */
    void onFinished();
}
