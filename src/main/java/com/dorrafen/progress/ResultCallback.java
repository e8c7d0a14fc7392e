package com.dorrafen.progress;

import com.dorrafen.http.RequestError;

/**
 * The success path receives the result; the failure path receives a RequestError.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(RequestError error);
}
