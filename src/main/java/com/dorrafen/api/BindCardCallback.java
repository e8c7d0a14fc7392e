/*
 * Turns a successful bind-card reply into a RegisterAndSign and forwards it, or an ApiError, to
 * the listener. deliver and handleError both skip a null listener, so a caller may pass none.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.RegisterAndSign;

final class BindCardCallback extends ResponseCallback<RegisterAndSign> {
    final ResultListener handler;

    BindCardCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public RegisterAndSign parseResult(ApiResponse inSucc) {
        // The base parse runs first and its return value is ignored. A fresh result object is
        // built instead.
        super.parseResult(inSucc);
        RegisterAndSign output = new RegisterAndSign();
        // pactNo is the only reply field copied. It is the same parameter name that the
        // set-default and unbind requests send.
        output.setPactNo(inSucc.getString("pactNo"));
        return output;
    }

    @Override
    public void deliver(RegisterAndSign result) {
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
