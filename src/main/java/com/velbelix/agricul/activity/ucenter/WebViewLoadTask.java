/*
 * Checks whether the activity's url can be reached. If not, it sends message 0 to uiHandler, and
 * WebViewHandler then shows the error view.
 */
package com.velbelix.agricul.activity.ucenter;

/**
 * Uc_WebViewActivity 中检查 url 是否可访问的任务，不可访问时通知 uiHandler。
 */
class WebViewLoadTask implements Runnable {
    final Uc_WebViewActivity activity;

    WebViewLoadTask(Uc_WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.checkUrlReachable(activity.url)) {
            activity.uiHandler.obtainMessage(0).sendToTarget();
        }
    }
}
