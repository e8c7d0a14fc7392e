package com.dorrafen.progress;

import com.dorrafen.http.ApiError;

/**
 * The success path receives the result; the failure path receives a ApiError.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ApiError error);
}
