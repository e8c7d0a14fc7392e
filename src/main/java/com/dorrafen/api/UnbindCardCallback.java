/*
 * Handles the reply to a card unbind. parseResult runs the base parsing and returns an empty
 * UnSignResult. deliver and handleError forward to the listener only when it is non-null.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.UnSignResult;

final class UnbindCardCallback extends ResponseCallback<UnSignResult> {
    final ResultListener handler;

    UnbindCardCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public UnSignResult parseResult(ApiResponse inSucc) {
        // The base parse runs, but nothing from the reply is copied.
        super.parseResult(inSucc);
        return new UnSignResult();
    }

    @Override
    public void deliver(UnSignResult result) {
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
