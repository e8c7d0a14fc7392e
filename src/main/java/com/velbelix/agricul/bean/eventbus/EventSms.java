package com.velbelix.agricul.bean.eventbus;

/**
 * The verify code read from an incoming SMS (SmsReceiver), for the screen that waits for it.
 */
public class EventSms {

    private final String code;

    public EventSms(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
