/*
 * Hands an empty ConfirmSign, or an ApiError, to the ResultListener given at construction.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.ConfirmSign;

/**
 * Relays the binding confirmation; its arrival is the success. A null listener drops results and errors.
 */
final class ConfirmSignCallback extends ResponseCallback<ConfirmSign> {
    final ResultListener handler;

    ConfirmSignCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public ConfirmSign parseResult(ApiResponse inSucc) {
        super.parseResult(inSucc);
        // The base parse still runs first, but no response field is read, so the listener gets an
        // object with nothing set and no binding detail.
        return new ConfirmSign();
    }

    @Override
    public void deliver(ConfirmSign result) {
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
