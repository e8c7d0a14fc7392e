/*
 * Plain stand-in for Alipay's PayTask (com.alipay.sdk.app): billing. There is no payment service
 * behind it: pay() answers that the payment was cancelled (resultStatus 6001), so nothing is ever
 * paid. Only a test (in this package, under src/test/java) may change the answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    static String answer = "resultStatus={6001};memo={用户取消};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return answer;
    }
}
