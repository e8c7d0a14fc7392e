/*
 * Runs one Alipay PayTask for the order string and sends the raw result String to owner.handler as
 * a what-1 message, so pay can run on a worker thread while the handler reports back.
 */
package com.velbelix.agricul.utils;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 结账服务类
 */
class PayRunnable implements Runnable {

    private final PayHelper owner;
    private final String orderInfo;

    PayRunnable(PayHelper outerC, String info) {
        owner = outerC;
        orderInfo = info;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(owner.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo);

        Message msg = new Message();

        msg.what = 1;
        msg.obj = result;
        //发送消息
        owner.handler.sendMessage(msg);
    }
}
