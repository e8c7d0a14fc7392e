/*
 * Handles the reply to the password-free settings update. parseResult runs the base parsing and
 * returns an empty UpdateMicroPayResult, since no reply fields are read. deliver and handleError
 * forward to the listener only when it exists.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.UpdateMicroPayResult;

final class PettyPwdCallback extends ResponseCallback<UpdateMicroPayResult> {
    final ResultListener handler;

    PettyPwdCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public UpdateMicroPayResult parseResult(ApiResponse inSucc) {
        // The base parse runs for its own handling; its return value is discarded.
        super.parseResult(inSucc);
        return new UpdateMicroPayResult();
    }

    @Override
    public void deliver(UpdateMicroPayResult result) {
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
