package com.velbelix.agricul.base;

import android.os.Looper;
import android.os.Message;

/**
 * A handler that hands its messages to a MessageCallback: a UI handler reports them as
 * onMessageSuccess, a background handler as onMessageError (the screens do their background work
 * there). A custom handler reports through the WithCode variants, with its uiModel as the code.
 */
public class SimpleHandler<T extends MessageCallback> extends WeakHandler<T> {

    public enum HandlerType {
        UI, BackProcess, CustomUI, CustomBackGround
    }

    private final HandlerType type;
    private final int uiModel;

    public SimpleHandler(T callback, Looper looper, HandlerType type) {
        this(callback, looper, type, 0);
    }

    public SimpleHandler(T callback, Looper looper, HandlerType type, int uiModel) {
        super(callback, looper);
        this.type = type;
        this.uiModel = uiModel;
    }

    @Override
    public void onMessage(T callback, Message msg) {
        switch (type) {
            case UI:
                callback.onMessageSuccess(msg);
                break;
            case BackProcess:
                callback.onMessageError(msg);
                break;
            case CustomUI:
                callback.onMessageSuccessWithCode(msg, uiModel);
                break;
            default:
                callback.onMessageErrorWithCode(msg, uiModel);
                break;
        }
    }
}
