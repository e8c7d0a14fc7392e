/*
 * Base screen that records itself as AppHolder's current activity on create and on resume, builds
 * its view through xUtils injection, and stays registered with EventBus from create to destroy.
 * Handlers and the title bar are built lazily on first request and then reused; subclasses
 * override the empty hooks (loadData, hide, initView, initData, the onMessage callbacks) they
 * need, and show() reloads through loadData.
 */
package com.velbelix.agricul.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.utils.HandlerUtil;
import com.velbelix.agricul.utils.Logger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;

import org.xutils.x;

/**
 * Base of the app's screens: keeps AppHolder's current screen, builds the view from the xUtils
 * annotations, registers the screen for the app-wide events (override handleAnyEvent), and gives
 * the title bar, a UI and a background handler (reported to onMessageSuccess / onMessageError),
 * and the user messages. Screens call hide() to set up their views and loadData() to load their data.
 */
public class BusinessBaseActivity extends FragmentActivity implements MessageCallback, Overlay {

    public Context context;
    private TitleBar titleBar;
    private Handler handler;
    private Handler workHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppHolder.setActivity(this);
        x.view().inject(this);
        // Registering without a check works because handleAnyEvent below is an @Subscribe method
        // that every subclass inherits.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume so that, after a screen above finishes, AppHolder points back at
        // this one.
        AppHolder.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Either handler may still be null here, since each is built only when first requested.
        HandlerUtil.removeAllHandlers(handler, workHandler);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleAnyEvent(AnyEventType event) {
    }

    public void loadData() {
    }

    public void hide() {
    }

    public void show() {
        loadData();
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Puts the title bar on top of the screen's view (or finds the one its layout holds).
     */
    public void initTitleBar() {
        // The first child of android.R.id.content is the layout injected in onCreate; if this runs
        // before that, root is null and the bar returned is not placed on screen.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        titleBar = TitleBar.attach(root, this);
    }

    public TitleBar getTitleBar() {
        // Built once on the first call; later calls return the same bar.
        if (titleBar == null) {
            initTitleBar();
        }
        return titleBar;
    }

    public Handler getHandler() {
        if (handler == null) {
            // Created on first request and kept, so every caller shares one UI handler whose
            // messages come back to this screen's callbacks.
            handler = HandlerUtil.createUiHandler(this);
        }
        return handler;
    }

    public Handler getWorkHandler() {
        if (workHandler == null) {
            // Same lazy pattern for the background handler; onDestroy passes both handlers to
            // HandlerUtil.
            workHandler = HandlerUtil.createBackHandler(this);
        }
        return workHandler;
    }

    public void sendMessageWithLong(Handler hand, int what, long delayMillis) {
        HandlerUtil.replaceMessageDelayed(hand, what, delayMillis);
    }

    public void sendEmptyMessage(Handler hand, int what) {
        HandlerUtil.replaceEmptyMessage(hand, what);
    }

    public void sendMessageWithBundle(Handler hand, int what, Bundle bundle) {
        HandlerUtil.replaceMessageWithBundle(hand, what, bundle);
    }

    @Override
    public void onMessageSuccess(Message msg) {
    }

    @Override
    public void onMessageSuccessWithCode(Message msg, int code) {
    }

    @Override
    public void onMessageError(Message msg) {
    }

    @Override
    public void onMessageErrorWithCode(Message msg, int code) {
    }

    @Override
    public void onMessageCancel(Message msg) {
    }

    @Override
    public void onMessageFinish(Message msg) {
    }

    /**
     * Besides logging, the message is also shown to the user as a short toast.
     */
    public void logDebug(String msg) {
        Logger.logDebug(msg);
        AppUtils.showShortToast(msg);
    }

    public void logError(String msg) {
        Logger.logError(msg);
        AppUtils.showShortToast(msg);
    }

    public void showToast(String msg) {
        AppUtils.showShortToast(msg);
    }

    public void showMessage(String msg) {
        AppUtils.showShortToast(msg);
    }

    public void showNotice(String msg) {
        AppUtils.showShortToast(msg);
    }

    public void showError(String msg) {
        AppUtils.showShortToast(msg);
    }

    public String getStringArg(String key) {
        // Returns null when the starting Intent carries no extra under key.
        return getIntent().getStringExtra(key);
    }

    public Serializable getSerializableArg(String key) {
        return getIntent().getSerializableExtra(key);
    }
}
