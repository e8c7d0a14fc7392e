/*
 * Declares a success callback that receives only the result, plus an error hook whose default
 * returns false.
 */
package com.velbelix.agricul.api;

/**
 * 简单回调，返回数据不带消息
 */
public abstract class SimpleCallback<T> {

    public abstract void onSuccess(T result);

    public boolean onError(int errCode, String msg) {
        return false;
    }


}
