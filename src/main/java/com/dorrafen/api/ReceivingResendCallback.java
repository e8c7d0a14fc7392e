/*
 * Handles the reply to the SMS resend request. parseResult runs the base parsing and returns an
 * empty ReceivingResendMsgResult, since no reply fields are read. Results and errors go to the
 * listener only if it is non-null.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.ReceivingResendMsgResult;

final class ReceivingResendCallback extends ResponseCallback<ReceivingResendMsgResult> {
    final ResultListener handler;

    ReceivingResendCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public ReceivingResendMsgResult parseResult(ApiResponse inSucc) {
        // The base parse runs first; its output is ignored.
        super.parseResult(inSucc);
        return new ReceivingResendMsgResult();
    }

    @Override
    public void deliver(ReceivingResendMsgResult result) {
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
