/*
 * Handles the reply to setting a default card. parseResult runs the base parsing and returns an
 * empty SetDefaultCardResult. deliver and handleError pass results and errors to the listener,
 * skipping a null one.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.SetDefaultCardResult;

final class SetDefaultCardCallback extends ResponseCallback<SetDefaultCardResult> {
    final ResultListener handler;

    SetDefaultCardCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public SetDefaultCardResult parseResult(ApiResponse inSucc) {
        // The base parse is still called even though nothing from the reply is copied.
        super.parseResult(inSucc);
        return new SetDefaultCardResult();
    }

    @Override
    public void deliver(SetDefaultCardResult result) {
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
