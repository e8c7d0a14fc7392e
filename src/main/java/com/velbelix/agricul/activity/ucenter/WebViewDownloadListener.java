package com.velbelix.agricul.activity.ucenter;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Uc_WebViewActivity 中 WebView 的 DownloadListener 回调。
 */
class WebViewDownloadListener implements DownloadListener {
    final Uc_WebViewActivity activity;

    WebViewDownloadListener(Uc_WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only http and https URLs are handed to an external viewer. Other schemes and null are
        // ignored.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // The download is not handled inside the WebView.
            activity.startActivity(intent);
        }
    }
}
