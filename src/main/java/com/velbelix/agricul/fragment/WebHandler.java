/*
 * Handles message 0, which WebTimeoutRunnable sends when the page has not loaded, by calling
 * handleTimeout(true) on the web fragment; other message codes are ignored.
 */
package com.velbelix.agricul.fragment;

import android.os.Handler;
import android.os.Message;

class WebHandler extends Handler {
    final Uc_WebFragment fragment;

    WebHandler(Uc_WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.handleTimeout(true);
                break;
            default:
                break;
        }
    }
}
