/*
 * Displays a web page passed in by intent and puts the title the WebView reports into the title
 * bar. onCreate reads the url and title extras, turns on JavaScript and DOM storage, registers a
 * JavaScript bridge named "mtn" and a download listener, then loads the url with an x_token header
 * read from shared preferences. When the url is blank or the device is offline, showError swaps
 * the WebView for a no-network layout. A background thread running loadRunnable is started once
 * alongside the load, and a Handler field is built with this activity.
 */
package com.velbelix.agricul.activity.ucenter;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.velbelix.agricul.R;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.utils.Logger;
import com.velbelix.agricul.view.ProgressWebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.webvie_custom)
public class Uc_WebViewTitleActivity extends BusinessBaseActivity implements ProgressWebView.TitleListener {

    private static final int DEFAULT_FLAG = 0;
    private ProgressWebView webView;

    /**
     * Started at most once per activity instance; the null check in onCreate prevents a second
     * start.
     */
    private Thread loadThread;
    private LinearLayout noWebLayout;
    private ImageButton backButton;
    private EditText inputText;
    /**
     * onCreate overwrites this with the "url" extra, which is null when the intent lacks it.
     */
    String url = "";
    private String pageTitle = "";

    Runnable loadRunnable = new WebViewTitleLoadTask(this);
    Handler handler = new WebViewTitleHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        noWebLayout = (LinearLayout) findViewById(R.id.noweb);
        webView = (ProgressWebView) findViewById(R.id.webview);
        webView.setMyListener(this);
        initTitleBar();
        getTitleBar().setTitle("");
        try {
            // Missing extras yield null rather than throwing, so url and pageTitle can end up null
            // here.
            url = getIntent().getStringExtra("url");
            pageTitle = getIntent().getStringExtra("title");//标题

        } catch (NullPointerException e) {

        }

        // JavaScript and DOM storage are enabled and the bridge is registered before loadUrl, so
        // the page's scripts can reach the "mtn" object from the first load.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(this), "mtn");

        webView.setDownloadListener(new WebViewTitleDownloadListener(this));


        // A blank url skips all loading and goes straight to the error layout.
        if (CollectionUtils.isNotBlank(url)) {
            // When offline, the error layout is shown, but loadUrl below still runs behind the
            // hidden WebView.
            if (!AppUtils.isNetworkConnected()) {
                showError(true);
            } else {
                if (loadThread == null) {
                    loadThread = new Thread(loadRunnable);
                    loadThread.start();
                }
            }
            Logger.logDebug(url);
            webView.setWebViewClient(new ExternalLinkClient());
            // These headers are passed with this loadUrl request only.
            HashMap<String, String> map = new HashMap<>();
            if ("CUSTOM".equals("shennongshop")) {
                String token = SharedPrefs.getString("last_token", "");
                map.put("x_token", token);
            } else {
                String token = SharedPrefs.getString("token", "");
                map.put("x_token", token);
            }
            webView.loadUrl(url, map);
        } else {
            showError(true);
        }


    }

    /**
     * 加载视图
     *
     * @param error 异常
     */
    void showError(Boolean error) {
        // Shows exactly one of the WebView and the no-network layout: true hides the page, and
        // false restores it.
        if (error) {
            //加载失败
            webView.setVisibility(View.GONE);
            noWebLayout.setVisibility(View.VISIBLE);
        } else {
            noWebLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTitleReceived(String title) {
        // ProgressWebView calls this through the TitleListener set in onCreate. The bar starts
        // blank and takes each title the page reports.
        getTitleBar().setTitle(title);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press with WebView history steps back one page and consumes the key. Any other
        // key, or back with no history, goes to the superclass.
        boolean ret = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {

            if (webView.canGoBack()) {
                webView.goBack();//后退
            }
            return ret;
        } else {
            ret = super.onKeyDown(keyCode, event);
            return ret;
        }

    }

    /**
     * 选择联系人
     */
    private void pickContact() {
        // Launches the system contact picker. Request code 1 is the code onActivityResult matches
        // to read the chosen contact's number.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A null result intent skips the lookup.
                if (data != null) {
                    Uri _uri = data.getData();
                    Cursor cursor = getContentResolver().query(_uri, null,
                            null, null, null);
                    // Reads the chosen contact's _ID, then queries the phone table for rows with
                    // that CONTACT_ID.
                    cursor.moveToFirst();
                    //获得联系人ID
                    String _id = cursor
                            .getString(
                                    cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    cursor.close();
                    Cursor phone = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{_id},
                            null);
                    String phoneNum = "";
                    // When a contact has several numbers, the loop keeps the last one; a contact
                    // with none leaves phoneNum empty.
                    while (phone.moveToNext()) {
                        phoneNum = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    phone.close();
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("phone", phoneNum);


                }
                break;

        }

    }

    /**
     * Check if the url is reachable.
     *
     * @param url
     * @return Whether the url is reachable.
     */
    final boolean isUrlReachable(String url) {
        // file: URLs are treated as reachable without opening a connection.
        if (url.startsWith("file:")) {
            return true;
        } else {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                // Reachability is judged by the first digit of the status code: 200 or 302 pass,
                // while 404 or 503 fail. An IOException also returns false.
                String responseCode = Integer.toString(conn.getResponseCode());
                if (!responseCode.startsWith("4") && !responseCode.startsWith("5")) {
                    return true;
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The connection is disconnected on every path once it is opened, including the
                // early true return.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the WebView so it resumes with the screen.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reloads the page before pausing the WebView, so the page is fetched again each time the
        // screen is left.
        webView.reload();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView != null) webView.destroy();

        super.onDestroy();
    }


    /**
     * 非http(s)链接不在WebView中加载
     */
    class ExternalLinkClient extends WebViewClient {
        /**
         * Returns true for anything that is not http: or https:, such as tel:, so the WebView does
         * not load it. Web links return false and load normally.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                return true;
            }
            return false;
        }
    }
}
