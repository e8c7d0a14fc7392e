/*
 * Turns a successful card-payment response into a PaymentResult and hands it, or an ApiError, to
 * the ResultListener given at construction.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.PaymentResult;

/**
 * Relays the card payment outcome. A null listener drops results and errors.
 */
final class PayCallback extends ResponseCallback<PaymentResult> {
    final ResultListener handler;

    PayCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public PaymentResult parseResult(ApiResponse inSucc) {
        super.parseResult(inSucc);
        PaymentResult output = new PaymentResult();
        // Only tradeStatus is read, as raw text; nothing here checks its value, so the listener
        // must inspect it itself.
        output.setTradeStatus(inSucc.getString("tradeStatus"));
        return output;
    }

    @Override
    public void deliver(PaymentResult result) {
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
