package com.velbelix.agricul.activity.ucenter;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Uc_WebViewTitleActivity 中 WebView 的 DownloadListener 回调。
 */
class WebViewTitleDownloadListener implements DownloadListener {
    final Uc_WebViewTitleActivity activity;

    WebViewTitleDownloadListener(Uc_WebViewTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only http and https URLs open in an external viewer. Other schemes and null are ignored,
        // and nothing is downloaded here.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            activity.startActivity(intent);
        }
    }
}
