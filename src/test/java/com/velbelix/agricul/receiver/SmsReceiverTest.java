/*
 * Checks SmsReceiver.extractCode: asked for length 6, it returns the first six-digit run in the
 * message, and null when the only digits form a four-digit run.
 */
package com.velbelix.agricul.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SmsReceiverTest {

    @Test
    public void theVerifyCodeIsTheFirstRunOfItsLengthInTheMessage() {
        assertEquals("482913", SmsReceiver.extractCode("验证码 482913，5分钟内有效", 6));
        assertNull(SmsReceiver.extractCode("验证码 4829", 6));
    }
}
