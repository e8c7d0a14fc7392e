/*
 * Builds a title bar above a WebView that fills the rest of the screen. WebViewFragment finds both
 * by id to set the title and load the page.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;

import com.dorrafen.superpayment.R;

import static com.dorrafen.superpayment.res.layout.LayoutKit.*;

/**
 * A page of the SDK's own (the agreement) under a title bar.
 */
public class sp_webview_factivity {

    /**
     * Layout sp_webview_factivity
     */
    public static View getView(Context context) {
        android.widget.LinearLayout root = screen(context);
        root.addView(titleBar(context, R.id.sp_webview_factivity_title_tb));
        // The WebView is made in code with only a context. Its MATCH_PARENT height takes all the
        // space left below the title bar.
        android.webkit.WebView web = new android.webkit.WebView(context);
        web.setId(R.id.sp_webview_factivity_webview_wv);
        web.setLayoutParams(new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(web);
        return root;
    }
}
