package com.dorrafen.net;

import com.dorrafen.http.ApiError;

/**
 * Receives the outcome of one gateway call, on the main thread.
 */
public interface ResultListener<T> {

    void onResult(T result);

    void onError(ApiError error);
}
