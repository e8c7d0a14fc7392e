package com.velbelix.agricul.api;

import com.velbelix.agricul.utils.AppUtils;

/**
 * A reply callback that handles errors the common way (their message is shown) and hands a good
 * reply to onResponse.
 */
public abstract class CommonErrorListener<T> extends ResponseCallback<T> {

    public abstract void onResponse(int code, String msg, T data);

    @Override
    public void onSuccess(T result, String msg) {
        onResponse(200, msg, result);
    }

    @Override
    public boolean onError(int errCode, String msg) {
        AppUtils.showShortToast(msg);
        return true;
    }
}
