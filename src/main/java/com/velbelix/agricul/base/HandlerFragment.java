/*
 * A Fragment base that lazily creates two SimpleHandler instances through HandlerUtil, one from
 * createUiHandler and one from createBackHandler, each with this fragment as its MessageCallback.
 * Every send and post helper hands the caller's Handler to a matching HandlerUtil replace method.
 * The showLoading flag is shared state: sendMessageWithLoading sets it and shows the
 * LoadingDialogManager dialog, and onMessageError and onMessageFinish dismiss that dialog while
 * the flag is set. onDestroyView passes both handler fields to HandlerUtil.removeAllHandlers
 * before the superclass call.
 */
package com.velbelix.agricul.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velbelix.agricul.cache.LoadingDialogManager;
import com.velbelix.agricul.utils.HandlerUtil;

public class HandlerFragment extends BaseFragment implements MessageCallback {

    /**
     * Created on the first getHandler call, so it stays null until a subclass asks for it.
     */
    private SimpleHandler handler;
    private SimpleHandler secondHandler;
    /**
     * Boxed Boolean that starts false; sendMessageWithLoading stores its argument here, so a null
     * argument throws NullPointerException when it is unboxed in the checks.
     */
    private Boolean showLoading = false;

    public SimpleHandler getHandler() {
        if (handler == null) {
            handler = HandlerUtil.createUiHandler(this);
        }
        return handler;
    }

    public SimpleHandler getSecondHandler() {
        if (secondHandler == null) {
            secondHandler = HandlerUtil.createBackHandler(this);
        }
        return secondHandler;
    }

    @Override
    public void onMessageSuccess(Message msg) {

    }

    @Override
    public void onMessageError(Message msg) {
        // Dismisses only when the latest sendMessageWithLoading call asked for the dialog. The
        // flag is not reset here, so a later error or finish message dismisses again.
        if (showLoading) {
            LoadingDialogManager.getInstance().dismiss();
        }
    }

    @Override
    public void onMessageCancel(Message msg) {

    }

    @Override
    public void onMessageSuccessWithCode(Message msg, int code) {

    }

    @Override
    public void onMessageFinish(Message msg) {
        // Same rule as onMessageError: the dialog is dismissed whenever the last loading request
        // passed true.
        if (showLoading) {
            LoadingDialogManager.getInstance().dismiss();
        }
    }

    @Override
    public void onMessageErrorWithCode(Message msg, int code) {

    }

    /**
     * 发消息
     */
    public void sendMessage(Handler hand, Message msg) {
        HandlerUtil.replaceMessage(hand, msg);
    }

    /**
     * 发空消息
     */
    public void sendEmptyMessage(Handler hand, int what) {
        HandlerUtil.replaceEmptyMessage(hand, what);
    }

    /**
     * 发空消息，可选显示加载框
     */
    public void sendMessageWithLoading(Boolean showLoading, Handler hand, int what) {
        // Overwrites the flag used by every later callback, so a call with false after one with
        // true stops the dismissal in onMessageError and onMessageFinish.
        this.showLoading = showLoading;
        if (this.showLoading) {
            LoadingDialogManager.getInstance().show();
        }
        HandlerUtil.replaceEmptyMessage(hand, what);
    }


    /**
     * 发送带Object内容的消息
     */
    public void sendMessageWithObject(Handler hand, int what, Object obj) {
        HandlerUtil.replaceMessageWithObject(hand, what, obj);
    }

    /**
     * 发送带Bundle内容的消息
     */
    public void sendMessageWithBundle(Handler hand, int what, Bundle bundle) {
        HandlerUtil.replaceMessageWithBundle(hand, what, bundle);
    }

    /**
     * 发送带参数的消息
     */
    public void sendMessageWithArgs(Handler hand, int what, int arg1, int arg2) {
        HandlerUtil.replaceMessageWithArgs(hand, what, arg1, arg2);
    }

    /**
     * 发送带参数bundle的消息
     */
    public void sendMessageWithArgsBundle(Handler hand, int what, int arg1, int arg2, Bundle bundle) {
        HandlerUtil.replaceMessageWithArgsAndBundle(hand, what, arg1, arg2, bundle);
    }

    /**
     * 发送带参数object的消息
     */
    public void sendMessageWithArgsObject(Handler hand, int what, int arg1, int arg2, Object obj) {
        HandlerUtil.replaceMessageWithArgsAndObject(hand, what, arg1, arg2, obj);
    }

    /**
     * 发送延时的消息
     */
    public void sendMessageDelayed(Handler hand, int what, long delayMillis) {
        HandlerUtil.replaceMessageDelayed(hand, what, delayMillis);
    }

    /**
     * 发送延时带object的消息
     */
    public void sendMessageWithObjectDelayed(Handler hand, int what, Object obj, long delayMillis) {
        HandlerUtil.replaceMessageWithObjectDelayed(hand, what, obj, delayMillis);
    }

    /**
     * 发送延时带参数object的消息
     */
    public void sendMessageWithArgsObjectDelayed(Handler hand, int what, int arg1, Object obj, long delayMillis) {
        HandlerUtil.replaceMessageWithArgsDelayed(hand, what, arg1, obj, delayMillis);
    }

    /**
     * 延时执行操作
     */
    public void postDelayed(Handler hand, Runnable r, long delayMillis) {
        HandlerUtil.replaceCallbackDelayed(hand, r, delayMillis);
    }


    @Override
    public void onDestroyView() {
        // Reads the fields directly, not through the getters, so a handler that was never created
        // goes in as null instead of being created only to be cleared. This runs before
        // super.onDestroyView.
        HandlerUtil.removeAllHandlers(new Handler[]{handler, secondHandler});
        super.onDestroyView();
    }
}
