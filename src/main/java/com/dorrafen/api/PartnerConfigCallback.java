/*
 * Turns a successful partner-config response into a QueryPartnerConfig and hands it, or an
 * ApiError, to the ResultListener given at construction.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.QueryPartnerConfig;

/**
 * Relays the partner config. A null listener drops results and errors.
 */
final class PartnerConfigCallback extends ResponseCallback<QueryPartnerConfig> {
    final ResultListener handler;

    PartnerConfigCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public QueryPartnerConfig parseResult(ApiResponse inSucc) {
        // The base parse runs first; its return value is dropped.
        super.parseResult(inSucc);
        QueryPartnerConfig output = new QueryPartnerConfig();
        // The pay channel and both amounts are kept as strings exactly as returned; no number is
        // parsed here, so a malformed amount is not caught at this point.
        output.setPayChannel(inSucc.getString("payChannel"));
        output.setBaseAmount(inSucc.getString("baseAmount"));
        output.setSingleMaxAmount(inSucc.getString("singleMaxAmount"));
        return output;
    }

    @Override
    public void deliver(QueryPartnerConfig result) {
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
