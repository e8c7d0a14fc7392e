package com.velbelix.agricul.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.velbelix.agricul.view.ProgressWebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One web page of a tab screen (Uc_FarmingActivity): the "url" argument is loaded in a
 * ProgressWebView; a background check (WebTimeoutRunnable) hides the page when the url can't be
 * reached. Back goes back in the page's history; at its start the close listener is asked.
 */
public class Uc_WebFragment extends Fragment {

    public interface CloseListener {
        void onCloseRequested(ProgressWebView webView);
    }

    String url;
    Handler handler = new WebHandler(this);
    private ProgressWebView webView;
    private CloseListener closeListener;

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        url = getArguments().getString("url");
        webView = new ProgressWebView(getActivity(), null);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new WebDownloadListener(this));
        webView.loadUrl(url);
        new Thread(new WebTimeoutRunnable(this)).start();
        return webView;
    }

    /**
     * Reachability of the url (run off the main thread): a 4xx/5xx answer or no answer is false.
     */
    final boolean isPageLoaded(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            String code = String.valueOf(conn.getResponseCode());
            conn.disconnect();
            return !(code.startsWith("4") || code.startsWith("5"));
        } catch (IOException e) {
            return false;
        }
    }

    final void handleTimeout(boolean timedOut) {
        if (webView != null) {
            webView.setVisibility(timedOut ? View.GONE : View.VISIBLE);
        }
    }

    public void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (closeListener != null) {
            closeListener.onCloseRequested(webView);
        }
    }
}
