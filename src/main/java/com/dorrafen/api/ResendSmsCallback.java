/*
 * Handles the SMS resend response by passing a new ReSendMessage, or an error, to the wrapped
 * RequestCallback. deliver casts to ReSendMessage, so parseResult must keep returning that type; a
 * null callback drops both outcomes.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.superpayment.model.ReSendMessage;

/**
 * Handler for the SMS resend response. deliver casts to ReSendMessage, so parseResult must keep
 * returning that type.
 */
final class ResendSmsCallback extends ResponseCallback {

    final RequestCallback callback;

    ResendSmsCallback(RequestCallback callback) {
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

    public void dispatchResult(ReSendMessage result) {
        if (callback != null) callback.onResult(result);
    }

    @Override
    public void deliver(Object result) {
        dispatchResult((ReSendMessage)result);
    }

    public ReSendMessage parseResponse(ApiResponse response) {
        // The base parseResult runs for its effect; its return value is ignored.
        super.parseResult(response);

        // No field is read from the response: success always yields a new, empty ReSendMessage.
        return new ReSendMessage();
    }
}
