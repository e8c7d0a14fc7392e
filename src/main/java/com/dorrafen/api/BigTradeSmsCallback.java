/*
 * Adapts the response callback for the large-trade SMS call to a ResultListener. parseResult runs
 * the base parsing and then returns an empty SendMassTradeMsgResult, because no reply fields are
 * read. deliver and handleError forward to the listener only when it is non-null.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.SendMassTradeMsgResult;

final class BigTradeSmsCallback extends ResponseCallback<SendMassTradeMsgResult> {
    final ResultListener handler;

    BigTradeSmsCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public SendMassTradeMsgResult parseResult(ApiResponse inSucc) {
        // The base parse runs first even though its return value is discarded.
        super.parseResult(inSucc);
        return new SendMassTradeMsgResult();
    }

    @Override
    public void deliver(SendMassTradeMsgResult result) {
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
