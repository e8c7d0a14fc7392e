/*
 * Turns message 0 into showError(true). WebViewTitleLoadTask sends that message when the url
 * cannot be reached; any other what value is ignored.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Handler;
import android.os.Message;

/**
 * Uc_WebViewTitleActivity 中 handler 消息处理。
 */
class WebViewTitleHandler extends Handler {
    final Uc_WebViewTitleActivity activity;

    WebViewTitleHandler(Uc_WebViewTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.showError(true);
                break;
        }
    }
}
