/*
 * Turns a successful card-BIN response into a BindCardBin and hands it, or an ApiError, to the
 * ResultListener given at construction. parseResult runs the base parse first and then copies
 * eight string fields from the response by key. deliver and handleError forward to the listener.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.BindCardBin;

/**
 * Relays card BIN lookups. A null listener drops results and errors.
 */
final class CardBinCallback extends ResponseCallback<BindCardBin> {
    final ResultListener handler;

    CardBinCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public BindCardBin parseResult(ApiResponse inSucc) {
        // The base parse runs first and its return value is dropped; the result is built fresh
        // below.
        super.parseResult(inSucc);
        BindCardBin output = new BindCardBin();
        output.setBankCode(inSucc.getString("bankCode"));
        output.setBankName(inSucc.getString("bankName"));
        output.setCardNo(inSucc.getString("cardNo"));
        output.setCardType(inSucc.getString("cardType"));
        output.setDailyAmount(inSucc.getString("dailyAmount"));
        output.setNumbers(inSucc.getString("numbers"));
        output.setSingleAmount(inSucc.getString("singleAmount"));
        output.setSmallIcon(inSucc.getString("smallIcon"));
        return output;
    }

    @Override
    public void deliver(BindCardBin result) {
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
