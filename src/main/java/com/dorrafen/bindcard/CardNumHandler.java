/*
 * Runs the delayed card bin lookup posted by BankCardInputFragment.handleInput, reaching the
 * fragment only through a weak reference.
 */
package com.dorrafen.bindcard;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class CardNumHandler extends Handler {
    private final WeakReference<BankCardInputFragment> ref;

    public CardNumHandler(BankCardInputFragment fragment) {
        ref = new WeakReference<BankCardInputFragment>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // Only what 0 is handled. The length is checked again, so a message with fewer than 9
            // digits starts no lookup. Any exception from the lookup is printed rather than thrown
            // out of handleMessage.
            if (msg.what == 0 && ref.get() != null) {
                String cardno = (String) msg.obj;
                if (cardno != null && cardno.length() >= 9) {
                    ref.get().queryBin(cardno);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
