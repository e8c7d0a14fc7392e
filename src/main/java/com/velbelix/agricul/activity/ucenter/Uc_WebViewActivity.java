/*
 * Generic web page screen. It reads "url" and "title" from the intent, enables JavaScript and DOM
 * storage, and exposes two JavaScript bridges, "xnbBridge" and "dianBridge". A blank url shows the
 * no-web layout and stops. Otherwise it starts the load thread once if the network is up, or shows
 * the no-web layout if it is not. In both of those cases it then loads the url with an "x_token"
 * header taken from SharedPrefs. LinkInterceptClient lets only http and https links navigate, and
 * the back key walks the page history before closing the screen.
 */
package com.velbelix.agricul.activity.ucenter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import org.xutils.view.annotation.ViewInject;

/**
 * 类描述：Webview
 */
@ContentView(R.layout.webviewui)
public class Uc_WebViewActivity extends BusinessBaseActivity implements ProgressWebView.TitleListener {

    private ImageButton closeButton;

    private EditText inputEdit;

    private static final int DEFAULT_CODE = 0;
    private Animation slideInAnim;

    private Animation slideOutAnim;

    private Animation fadeInAnim;

    private Animation fadeOutAnim;

    // url地址
    String url = "";

    /**
     * Read from the "title" extra in onCreate.
     */
    private String title = "";
    private ProgressWebView webView;

    @ViewInject(R.id.linear_webview)
    private RelativeLayout webContainer;

    private LinearLayout noWebLayout;

    /**
     * Created at most once, guarded by the null check in onCreate.
     */
    private Thread loadThread;// 加载线程

    private boolean pendingReload = false;

    /**
     * Holds this activity and is the task run on loadThread.
     */
    Runnable loadRunnable = new WebViewLoadTask(this);

    Handler uiHandler = new WebViewHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        noWebLayout = (LinearLayout) findViewById(R.id.noweb);
        webView = (ProgressWebView) findViewById(R.id.webview);

        webView.setMyListener(this);
        try {
            // getStringExtra returns null when the extra is missing, and the blank check below
            // catches that.
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
        } catch (NullPointerException e) {
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);// 开启本地DOM存储
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        // The second argument is the JavaScript global name pages use; for example, a page calls
        // dianBridge.getback() to close this screen.
        webView.addJavascriptInterface(new WebAppInterface(this), "xnbBridge");// 开启JS调用JAVA的回调接口
        webView.addJavascriptInterface(new BackBridge(this), "dianBridge");// 开启JS调用JAVA的回调接口
        webView.setDownloadListener(new WebViewDownloadListener(this));
        // A blank url shows the no-web layout and returns before the client is set and anything is
        // loaded.
        if (!CollectionUtils.isNotBlank(url)) {
            toggleErrorView(true);
            return;
        }
        // When offline, the no-web layout is shown, but the code still goes on to loadUrl below.
        if (!AppUtils.isNetworkConnected()) {
            toggleErrorView(true);
        } else {
            if (loadThread == null) {
                loadThread = new Thread(loadRunnable);
                loadThread.start();
            }
        }
        Logger.logDebug(url);
        webView.setWebViewClient(new LinkInterceptClient());
        HashMap<String, String> headers = new HashMap<>();
        // If no token is stored, the header is sent with an empty value.
        headers.put("x_token",SharedPrefs.getString("token",""));
        webView.loadUrl(url,headers);
    }

    /**
     * 网络不通时，展示空布局，否则展示查看H5
     */
    void toggleErrorView(Boolean isNetworkConn) {
        // 无网络显示没有网络默认页面，有页面为网络返回H5或活动页
        if (isNetworkConn) {
            // Passing true hides the WebView and shows the no-web layout; false does the opposite.
            webView.setVisibility(View.GONE);
            noWebLayout.setVisibility(View.VISIBLE);
        } else {
            noWebLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 接收H5传过来的title
     */
    @Override
    public void onTitleReceived(String jstitle) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With page history, Back goes back one page and consumes the key; otherwise the activity
        // handles Back as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * 手机通讯录号码
     */
    private void openContactPicker() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("vnd.android.cursor.dir/contact");
        // Request code 1 is the one onActivityResult handles for contact picks.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:// 读取通讯录信息
                // A cancelled pick gives no data, so nothing is read.
                if (data == null) {
                    return;
                }
                Uri contactData = data.getData();
                Cursor cursor = this.getContentResolver().query(contactData, null, null, null, null);
                cursor.moveToFirst();
                // Takes the contact's "_id" column, which the next query uses as CONTACT_ID.
                String name = cursor.getString(cursor.getColumnIndex("_id"));
                cursor.close();
                Cursor phone = this.getContentResolver()
                        .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + name, null, null);
                String number = "";
                // The loop keeps overwriting number, so a contact with two numbers ends up with
                // the second one, and a contact with none leaves "".
                while (phone.moveToNext()) {
                    number = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("phone", number);
                break;
            default:
                break;
        }

    }

    class LinkInterceptClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load http and https links itself; any other scheme,
            // such as "tel:", is stopped with no further action.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            return true;
        }
    }

    /**
     * @param url
     * @return 检查网址可用性
     */
    final boolean checkUrlReachable(String url) {
        // file: urls count as reachable without a request.
        if (url.startsWith("file:"))
            return true;

        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // This is a blocking network call; Android throws NetworkOnMainThreadException if it
            // runs on the main thread.
            int code = conn.getResponseCode();
            conn.disconnect();
            String c = String.valueOf(code);
            // Checks the first digit, so 404 or 500 gives false, while 200 or 302 gives true; an
            // IOException also ends in false.
            if (c.startsWith("4") || c.startsWith("5"))
                return false;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reloads the current page each time the screen pauses, then pauses the WebView.
        webView.reload();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public class BackBridge {
        private Context context;

        public BackBridge(Context c) {
            context = c;
        }
        @JavascriptInterface
        public void getback() {
            Log.i("222", "sdf-tui--");
            // Called on the WebView's JavaScript bridge thread, not the main thread, and closes
            // this screen.
            finish();
        }

    }
}
