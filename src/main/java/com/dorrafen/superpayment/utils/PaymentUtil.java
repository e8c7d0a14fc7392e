/*
 * Starts a card payment for a trade through PaymentApi and reports the outcome to a
 * PaymentCallback via PaymentRequestCallback.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;

import com.dorrafen.api.PaymentApi;
import com.dorrafen.superpayment.model.PaymentType;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.model.UserInfo;

public class PaymentUtil {

    public static void pay(Context context,
                           TradeInfo trade, // not null
                           UserInfo user, // not null
                           PaymentType type, // not null
                           String requestNo,
                           String password, // null when pay without password
                           PaymentCallback callback) {
        // A missing payment type or bound card throws IllegalArgumentException, and a missing
        // trade or user throws IllegalStateException, both before any request is sent.
        if (type == null || type.getBindCard() == null) {
            throw new IllegalArgumentException();
        }
        if (trade == null || user == null) {
            throw new IllegalStateException();
        }
        String tradeNo = trade.getTradeNo();
        String pactNo = type.getBindCard().getPactNo();
        String userId = user.getUserId();

        String encPassword = null;
        String payMode = "NORMAL";
        // With a password, it is encrypted and the mode stays NORMAL; a null password sends no
        // password and uses MICROPAY mode.
        if (password != null) {
            encPassword = PayCheckUtil.encryptWithUserKey(password);
        } else {
            payMode = "MICROPAY";
        }

        // A null context skips hiding the keyboard, but the same context is still passed to the
        // request callback.
        if (context != null) {
            KeyboardUtil.hideKeyboard(context);
        }

        PaymentApi.pay(pactNo, encPassword, "CARD", payMode, tradeNo, userId, requestNo,
                new PaymentRequestCallback(context, callback));
    }
}
