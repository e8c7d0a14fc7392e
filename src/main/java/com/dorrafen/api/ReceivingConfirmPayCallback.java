/*
 * Parses the receiving-confirm payment response into a ReceivingConfirmPayResult holding the trade
 * amount, trade number and trade status, and forwards it, or an error, to the wrapped
 * RequestCallback. parseResult feeds parseResponse, and deliver casts the result back, so the two
 * types must stay in step. A null callback drops both outcomes.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.superpayment.model.ReceivingConfirmPayResult;

/**
 * Handler for the receiving-confirm response. deliver casts to ReceivingConfirmPayResult.
 */
final class ReceivingConfirmPayCallback extends ResponseCallback {

    final RequestCallback callback;

    ReceivingConfirmPayCallback(RequestCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public Object parseResult(ApiResponse response) {
        return parseResponse(response);
    }

    @Override
    public void handleError(ApiError apiError) {
        if (callback != null) callback.onError(apiError);
    }

    public void dispatchResult(ReceivingConfirmPayResult result) {
        if (callback != null) callback.onResult(result);
    }

    @Override
    public void deliver(Object result) {
        dispatchResult((ReceivingConfirmPayResult)result);
    }

    public ReceivingConfirmPayResult parseResponse(ApiResponse response) {
        // The base parseResult runs first; its return value is not used.
        super.parseResult(response);

        ReceivingConfirmPayResult result = new ReceivingConfirmPayResult();
        // The amount is read with getAmount, while the other two fields use getString.
        result.setTradeAmount(response.getAmount("tradeAmount"));
        result.setTradeNo(response.getString("tradeNo"));
        result.setTradeStatus(response.getString("tradeStatus"));
        return result;
    }
}
