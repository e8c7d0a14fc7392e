/*
 * Parses a four-element verification reply into a VerifyCardResult that holds the token field,
 * then forwards it to the listener. Errors go to onError. Both paths skip a null listener.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.VerifyCardResult;

final class VerifyCardCallback extends ResponseCallback<VerifyCardResult> {
    final ResultListener handler;

    VerifyCardCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public VerifyCardResult parseResult(ApiResponse inSucc) {
        // The base parse runs first; its return value is ignored.
        super.parseResult(inSucc);
        VerifyCardResult output = new VerifyCardResult();
        // token is the only field copied. The SMS resend request sends a parameter with the same
        // name.
        output.setToken(inSucc.getString("token"));
        return output;
    }

    @Override
    public void deliver(VerifyCardResult result) {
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
