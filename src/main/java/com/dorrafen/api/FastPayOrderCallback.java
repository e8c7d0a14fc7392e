/*
 * Turns a successful fast-pay order response into a FastPaySDKPayResult and hands it, or an
 * ApiError, to the ResultListener given at construction.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;

/**
 * Relays the fast-pay order. A null listener drops results and errors.
 */
final class FastPayOrderCallback extends ResponseCallback<FastPaySDKPayResult> {
    final ResultListener handler;

    FastPayOrderCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public FastPaySDKPayResult parseResult(ApiResponse inSucc) {
        // The base parse runs first; its return value is dropped.
        super.parseResult(inSucc);
        FastPaySDKPayResult output = new FastPaySDKPayResult();
        // forwardInfo is copied as raw text and nothing here parses it, so whatever reads it next
        // decides its format.
        output.setForwardInfo(inSucc.getString("forwardInfo"));
        return output;
    }

    @Override
    public void deliver(FastPaySDKPayResult result) {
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
