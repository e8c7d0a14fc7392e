package com.velbelix.agricul.utils;

import android.app.Activity;
import android.os.Handler;

/**
 * Pays an order through Alipay: the payment runs off the main thread (PayRunnable) and its result
 * comes back to PayHandler.
 */
public class PayHelper {

    final Activity activity;
    final Handler handler;

    public PayHelper(Activity activity) {
        this.activity = activity;
        this.handler = new PayHandler(this);
    }

    /**
     * Starts paying the order described by orderInfo (as the server signed it).
     */
    public void pay(String orderInfo) {
        new Thread(new PayRunnable(this, orderInfo)).start();
    }
}
