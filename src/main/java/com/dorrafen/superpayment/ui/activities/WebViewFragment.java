/*
 * Shows a page under a title. newInstance stores the title and URL in the fragment's arguments.
 * initViews reads them back, sets the title on the title bar and loads the URL into the WebView of
 * sp_webview_factivity.
 */
package com.dorrafen.superpayment.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * Shows a page (the agreement from the assets) under a title.
 */
public class WebViewFragment extends BaseActivityFragment {

    /**
     * The keys "title" and "url" must match the keys read in initViews. The arguments Bundle is
     * kept by the framework if the fragment is recreated.
     */
    public static WebViewFragment newInstance(String title, String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // The layout is set first, so that the title bar and WebView ids below exist to be found.
        setContentLayout(R.layout.sp_webview_factivity);
        TitleBar titleBar = findView(R.id.sp_webview_factivity_title_tb);
        titleBar.setTitleText(getArguments().getString("title"));
        WebView webView = findView(R.id.sp_webview_factivity_webview_wv);
        webView.loadUrl(getArguments().getString("url"));
    }
}
