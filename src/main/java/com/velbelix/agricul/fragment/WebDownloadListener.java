/*
 * Passes WebView download requests to an external app through an ACTION_VIEW intent, handing on
 * only http and https URLs.
 */
package com.velbelix.agricul.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class WebDownloadListener implements DownloadListener {
    final Uc_WebFragment fragment;

    WebDownloadListener(Uc_WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String str1, String str2, String str3, long ins) {
        // A null URL or any other scheme is dropped without notice; the mime type, length and
        // other arguments are ignored.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        }
    }
}
