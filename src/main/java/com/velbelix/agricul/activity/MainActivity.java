/*
 * Hosts the app's four bottom tabs: each tab fragment is built the first time it is needed and
 * swapped in through the support fragment manager in showTab, and tabs 1 and 3 open the login
 * screen instead when nobody is logged in. onCreate reads product data for the home tab from the
 * intent, starts the unread-message and version checks, and starts a chain of runtime permission
 * requests. Their results in onRequestPermissionsResult start the push SDK and the payment plugin.
 * The message indicator is updated by EventBus handlers and by a broadcast receiver registered in
 * onCreate and unregistered in onDestroy. Back must be pressed twice within two seconds to exit.
 */
package com.velbelix.agricul.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.AppEnter;
import com.velbelix.agricul.base.BaseApp;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.eventbus.EventMsg;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.bean.normal.ProductGroup;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.config.Constant;
import com.velbelix.agricul.fragment.CartFragment;
import com.velbelix.agricul.fragment.MsgFragment;
import com.velbelix.agricul.fragment.OtherHomeFragment;
import com.velbelix.agricul.fragment.Uc_HomeFagment;
import com.velbelix.agricul.photo.SessionState;
import com.velbelix.agricul.utils.ActivityHelper;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.view.FragmentIndicator;
import com.igexin.sdk.PushManager;
import com.dorrafen.superpayment.SuperPaymentPlugin;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 主界面
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BusinessBaseActivity {
    /**
     * 下标
     */
    private static final int INDEX_HOME = 0;
    /**
     * 消息更新广播接收器
     */
    private UpdateMsgReceiver msgReceiver;
    /**
     * Action the receiver is registered for; each broadcast with it marks messages as unread and
     * reloads the message tab if that tab has been built.
     */
    public static final String UPDATE_MSG_ACTION = "com.velbelix.agricul.UpdateMsgReceiver";
    /**
     * UI元素
     */
    @ViewInject(R.id.main_indicator)
    private FragmentIndicator indicator;

    /**
     * Both lists are copied into the home fragment's arguments as they are, and are null when the
     * starting intent lacks the extras.
     */
    private ArrayList<ProductGroup> productGroups;
    private ArrayList<ProductBean> products;

    /**
     * 支付
     */
    private String environment;

    /**
     * fragment
     */
    private Fragment[] fragments = new Fragment[4];

    String source = "";
    /**
     * -1 means no tab is shown yet, so the first showTab call has no previous fragment to hide; it
     * also lets showTab skip a transaction when the same tab is chosen again.
     */
    private int currentTab = -1;//当前选中的Tab下标
    boolean needCheck = false;
    /**
     * 拦截返回事件
     */
    private long lastBackPressTime = 0l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These must be read before hide() runs below, because showTab(0) copies them into the
        // home fragment's bundle at that moment.
        productGroups = getIntent().getParcelableArrayListExtra("extra_groups");
        products = getIntent().getParcelableArrayListExtra("extra_products");
        hide();
        // Static reference to this instance, reachable from other code through AppEnter.
        AppEnter.mainActivity = this;
        ActivityHelper.initActivity(this);
        initPush();
        loadUnreadState();
        checkUpdate();//获取的版本信息
        environment = "release";
        // On API 23 and above, permissions are granted at runtime, so each SDK is started here
        // only if its permission is already held; otherwise it is started from the permission
        // result. Below API 23, both SDKs start at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (result != PackageManager.PERMISSION_GRANTED) {
                // While the storage request from initPush is pending, the phone state request is
                // made once its result arrives (code 2).
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Code 101 is handled in onRequestPermissionsResult, which initializes the
                    // payment plugin when access is granted.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
                }
            } else {
                // The payment plugin is initialized here only when phone state access is already
                // granted.
                SuperPaymentPlugin.init(getApplication(), environment, "YOUR_PARTNER_ID", "YOUR_PARTNER_SECRET_KEY");
            }
            // Repeats initPush's check: storage access is requested with Constant.REQUEST_SD, or
            // the push SDK is initialized if access is already held.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constant.REQUEST_SD);
            } else {
                PushManager.getInstance().initialize(this.getApplicationContext());
            }
        } else {
            SuperPaymentPlugin.init(getApplication(), environment, "YOUR_PARTNER_ID", "YOUR_PARTNER_SECRET_KEY");
            PushManager.getInstance().initialize(this.getApplicationContext());
        }
        // 注册接收消息广播
        msgReceiver = new UpdateMsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UPDATE_MSG_ACTION);
        // Registered for the life of the activity; onDestroy unregisters it.
        registerReceiver(msgReceiver, intentFilter);
    }

    /**
     * 注册Push
     */

    private void initPush() {
        // Checks the grant through PackageManager for this package name, with the same grant test
        // used by the ContextCompat checks in onCreate.
        PackageManager pkgManager = getPackageManager();
        // 读写 sd card 权限
        boolean sdCardWritePermission = pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !sdCardWritePermission) {
            requestStoragePermission();
        } else {
            PushManager.getInstance().initialize(this.getApplicationContext());
        }
    }

    private void requestStoragePermission() {
        //请求读写SD卡权限
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constant.REQUEST_SD);
    }

    /**
     * 需要检查时获取版本信息
     */
    private void checkUpdate() {
        // Defaults to false, so the version check runs only when the launching intent sets
        // "isCheck".
        needCheck = getIntent().getBooleanExtra("isCheck", false);
        if (needCheck) {
            ApiService.checkAppVersion("6", new VersionCheckCallback(this));
        }
    }

    /**
     * 元素的初始化
     */
    @Override
    public void hide() {
        // Overridden to build the tab UI; onCreate calls it before the permission and receiver
        // setup.
        initTabs();
    }

    /**
     * 初始化页面所有元素
     */
    private void initTabs() {
        //显示首页
        showTab(INDEX_HOME);
        //绑定tab点击事件
        indicator.setOnIndicateListener(new MainTabSelectListener(this));
        // Puts the indicator on the home tab, matching showTab(INDEX_HOME) above.
        indicator.selectHome();//默认选择首页
    }

    /**
     * 显示哪个Tab页 并且加载相应的Fragment
     *
     * @param idx 点击tab的下标
     */
    public void showTab(int idx) {
        // Each fragment is created once and kept in the array, so later visits reuse the same
        // instance and its state.
        if (fragments[idx] == null) {
            switch (idx) {
                case 0://初始化首页
                    Log.e("MainActivity", "第二次登陆界面的时候，这里的数据从哪里来的");
                    fragments[INDEX_HOME] = new OtherHomeFragment();
                    //向fragment中传值
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("extra_groups", productGroups);
                    bundle.putParcelableArrayList("extra_products", products);
                    Log.e("result", "===" + products + "=============================" + productGroups + "==================");
                    fragments[INDEX_HOME].setArguments(bundle);
                    break;
                case 1://初始化消息
                    // When nobody is logged in, the login screen opens, the indicator returns to
                    // home and the method returns before any transaction, so currentTab stays
                    // unchanged and fragments[1] stays null.
                    if (SessionState.LoginChecker.isLoggedIn()) {
                        Log.e("MainActivity", "消息位置");
                        fragments[1] = new MsgFragment();
                    } else {
                        Log.e("MainActivity", "登陆界面--没有登陆的时候");
                        Navigator.getInstance().openLogin();
                        indicator.selectHome();
                        return;
                    }
                    break;
                case 2://初始化购物车
                    fragments[2] = new CartFragment();
                    Bundle bundle1 = new Bundle();
                    // Marks the cart as opened from the main screen rather than from elsewhere.
                    bundle1.putString("extra_cart_type", "extra_cart_type_main");
                    fragments[2].setArguments(bundle1);
                    break;
                case 3://初始化“我的”个人中心页面
                    if (SessionState.LoginChecker.isLoggedIn()) {
                        fragments[3] = new Uc_HomeFagment();
                    } else {
                        Navigator.getInstance().openLogin();
                        indicator.selectHome();
                        return;
                    }
                    break;
            }
        }
        // Re-selecting the current tab does nothing here.
        if (currentTab != idx) {
            //当有不同的Fragment被默认到，进行 Fragment替换
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            // First display of a fragment: the previous one is hidden and the new one added to
            // main_content. Later displays only toggle visibility, so fragments are never removed
            // or recreated.
            if (!fragments[idx].isAdded()) {
                //进行Fragment切换将被切换fragment隐藏
                if (currentTab != -1 && fragments[currentTab] != null) {
                    trans.hide(fragments[currentTab]);
                }
                //显示被切换的fragment 第一个参数：view的主键 第二个参数：需要加在按钮上的fragment
                trans.add(R.id.main_content, fragments[idx]).commit();
            } else {
                trans.hide(fragments[currentTab]).show(fragments[idx]).commit();
            }
            // Updated only after a transaction succeeds, so a login redirect leaves the previous
            // tab recorded.
            currentTab = idx;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // lastBackPressTime starts at 0, so the first press always shows the toast. For
            // example, with presses at 10000 ms and 11500 ms, the gap of 1500 ms is not over 2000
            // ms, so the second press exits.
            if ((System.currentTimeMillis() - (lastBackPressTime)) > 2000) {
                Toast.makeText(this, R.string.main_back, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                // finish() closes this screen; BaseApp.exitApp() then ends the app as a whole.
                BaseApp.exitApp();
            }
            // The back key is always consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Super is not called, so nothing is written into outState for this activity or its fragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // grantResults is empty when the request was interrupted, and that is treated the
                // same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 注册发送地理位置事件
                    EventBus.getDefault().post(new AnyEventType("event_location"));
                } else {
                    AppUtils.showShortToastRes(R.string.main_location_error);
                    // 注册发送地理位置事件
                    EventBus.getDefault().post(new AnyEventType("event_location_error"));
                }
                break;
            case 101:
                // Code 101 is the phone state request made from onCreate and from the storage
                // branch below.
                environment = "release";
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SuperPaymentPlugin.init(getApplication(), environment, "YOUR_PARTNER_ID", "YOUR_PARTNER_SECRET_KEY");
                }
                break;
            // The push SDK is initialized whether or not storage access was granted; a denial only
            // adds a log line.
            case Constant.REQUEST_SD://请求读写SD卡权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PushManager.getInstance().initialize(this.getApplicationContext());
                } else {
                    Log.e("GetuiSdkDemo", "we highly recommend that you need to grant the special permissions before initializing the SDK, otherwise some "
                            + "functions will not work");
                    PushManager.getInstance().initialize(this.getApplicationContext());
                }
                // Phone state access is asked for only after the storage dialog has returned, so
                // the two dialogs do not overlap. Its result then arrives as code 101.
                if (grantResults.length > 0 && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 更新消息状态
     */
    void updateMessageIndicator(boolean allRead) {
        // true means every message is read; false shows the unread state.
        indicator.setMessageType(allRead);
    }

    /**
     * 收到消息通知事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventMsg event) {
        // Handles EventMsg on the main thread, so the indicator view can be touched directly.
        updateMessageIndicator(event.isAllRead());
    }

    /**
     * 重写的EventBus观察者模式，收到信息提醒
     *
     * @param event
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleAnyEvent(AnyEventType event) {
        // Only "event_main" is handled, by moving the indicator and the content back to the home
        // tab; other event types are ignored.
        switch (event.getEventType()) {
            case "event_main"://跳转主页
                indicator.selectHome();
                showTab(INDEX_HOME);
                break;
        }
    }

    /**
     * 初始化数据——未读信息记录
     */
    public void loadUnreadState() {
        // MessageUnreadCallback receives this activity and handles the reply.
        ApiService.fetchMessages(true, 0,
                new MessageUnreadCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered, so the failure is caught
        // and logged.
        try {
            unregisterReceiver(msgReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class UpdateMsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Same as updateMessageIndicator(false): any new message broadcast shows the unread
            // marker.
            indicator.setMessageType(false);

            // The array always has four slots. fragments[1] is non-null only after the message tab
            // has been opened while logged in, and only then does it hold a MsgFragment.
            if (fragments.length >= 2) {
                if (fragments[1] != null) {
                    ((MsgFragment) fragments[1]).reload();
                }
            }
        }
    }
}
