package com.velbelix.agricul.activity.ucenter;

/**
 * Uc_WebViewTitleActivity 中检查 url 是否可访问的任务，不可访问时通知 handler。
 */
class WebViewTitleLoadTask implements Runnable {
    final Uc_WebViewTitleActivity activity;

    WebViewTitleLoadTask(Uc_WebViewTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Message 0 is posted to handler only when the url is unreachable.
        if (!activity.isUrlReachable(activity.url)) {
            // sendToTarget hands the message to handler's thread.
            activity.handler.obtainMessage(0).sendToTarget();
        }
    }
}
