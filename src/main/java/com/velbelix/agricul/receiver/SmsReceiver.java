/*
 * Listens for incoming SMS broadcasts and decodes each PDU into an SmsMessage. When a message has
 * a sender and a body containing both configured key strings, it takes the first run of six digits
 * and posts it on the default EventBus as an EventSms, so subscribers get the code without
 * touching this receiver.
 */
package com.velbelix.agricul.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.eventbus.EventSms;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 系统短信接收监听器
 */
public class SmsReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        // 从 intent 中获取短信
        Bundle bundle = intent.getExtras();
        // 获取短信内容,保存为一个短信数组，格式为pdu
        Object[] messages = (Object[]) bundle.get("pdus");
        // Each PDU is handled on its own, so a message split into several parts can post once for
        // each part that passes the checks.
        for(Object message :messages){
            // 将短信内容转换成 SmsMessage 对象
            SmsMessage sms = null;
            sms = SmsMessage.createFromPdu((byte[]) message);
            // 获取短信对象的来源和内容
            String sender = sms.getOriginatingAddress();
            String body = sms.getMessageBody();
            // 如果满足条件,得到验证码
            if(!TextUtils.isEmpty(sender) && !TextUtils.isEmpty(body)
                    && body.contains(context.getResources().getString(R.string.common_key_first))
                    && body.contains(context.getResources().getString(R.string.common_key_sec))){
                // The pattern matches any six digits in a row, even inside a longer number: a body
                // holding 12345678 yields "123456".
                String verifyCode = extractCode(body,6);
                if(!TextUtils.isEmpty(verifyCode)){
                    // 通过 event bus 发送验证码
                    EventBus.getDefault().post(new EventSms(verifyCode));
                }
            }
        }
    }

    /**
     * 根据位数拼接正则表达式，返回第一个匹配的内容
     */
    public static String extractCode(String src,int num){
        String digitals = null;
        String pattern = "\\d{" + num + "}";
        Pattern pt = Pattern.compile(pattern);
        Matcher matcher = pt.matcher(src);
        // find() scans from the left and keeps only the first match; with no match the method
        // returns null.
        if (matcher.find()) {
            digitals = matcher.group(0);
        }
        return digitals;
    }
}
