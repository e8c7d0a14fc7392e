/*
 * Hands null, or an ApiError, to the ResultListener<Void> given at construction.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;

/**
 * Relays the password reset; its arrival is the success. A null listener drops results and errors.
 */
final class ResetPayPwdCallback extends ResponseCallback<Void> {
    final ResultListener<Void> handler;

    ResetPayPwdCallback(ResultListener<Void> handler) {
        this.handler = handler;
    }

    @Override
    public Void parseResult(ApiResponse inSucc) {
        // The base parse runs first; anything it returns is ignored.
        super.parseResult(inSucc);
        // Nothing is read from the response, so on success the listener's onResult receives null
        // and must not dereference it.
        return null;
    }

    @Override
    public void deliver(Void result) {
        if (handler != null) {
           handler.onResult(result);
        }
    }

    @Override
    public void handleError(ApiError error) {
        if (handler != null) {
           handler.onError(error);
        }
    }
}
