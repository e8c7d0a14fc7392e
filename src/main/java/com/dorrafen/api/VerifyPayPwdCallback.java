/*
 * Hands an empty VerifyPayPwdResult, or an ApiError, to the ResultListener given at construction.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;

/**
 * Relays the password check; its arrival is the success. A null listener drops results and errors.
 */
final class VerifyPayPwdCallback extends ResponseCallback<VerifyPayPwdResult> {
    final ResultListener handler;

    VerifyPayPwdCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public VerifyPayPwdResult parseResult(ApiResponse inSucc) {
        super.parseResult(inSucc);
        // No response field is read, so the returned object has nothing set and the listener
        // learns nothing beyond the fact of delivery.
        return new VerifyPayPwdResult();
    }

    @Override
    public void deliver(VerifyPayPwdResult result) {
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
