/*
 * Runs on the handler's looper. Message 0, sent by WebViewLoadTask, becomes toggleErrorView(true);
 * any other what value is ignored.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Handler;
import android.os.Message;

/**
 * Uc_WebViewActivity 中 uiHandler 消息处理。
 */
class WebViewHandler extends Handler {
    final Uc_WebViewActivity activity;

    WebViewHandler(Uc_WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.toggleErrorView(true);
                break;
        }
    }
}
