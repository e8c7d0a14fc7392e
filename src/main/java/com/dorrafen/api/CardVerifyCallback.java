/*
 * Turns a successful card-check response into a ForgetPayPwdResult and hands it, or an ApiError,
 * to the ResultListener given at construction.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.ForgetPayPwdResult;

/**
 * Relays the card check of a password reset. A null listener drops results and errors.
 */
final class CardVerifyCallback extends ResponseCallback<ForgetPayPwdResult> {
    final ResultListener handler;

    CardVerifyCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public ForgetPayPwdResult parseResult(ApiResponse inSucc) {
        // The base parse runs first and its return value is ignored.
        super.parseResult(inSucc);
        ForgetPayPwdResult output = new ForgetPayPwdResult();
        // Only the token is read; it is the value the later password reset sends back.
        output.setToken(inSucc.getString("token"));
        return output;
    }

    @Override
    public void deliver(ForgetPayPwdResult result) {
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
