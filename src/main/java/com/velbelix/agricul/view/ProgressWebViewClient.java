package com.velbelix.agricul.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of a ProgressWebView's pages in the same view.
 */
class ProgressWebViewClient extends WebViewClient {

    final ProgressWebView webView;

    ProgressWebViewClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        webView.loadUrl(url);
        return true;
    }
}
