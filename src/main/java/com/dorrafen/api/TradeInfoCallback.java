/*
 * Converts a trade query reply into a TradeInfo by copying eight named string fields, then
 * forwards it to the listener. Errors go to onError. Both paths skip a null listener.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.TradeInfo;

final class TradeInfoCallback extends ResponseCallback<TradeInfo> {
    final ResultListener handler;

    TradeInfoCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public TradeInfo parseResult(ApiResponse inSucc) {
        // The base parse runs first; its return value is discarded.
        super.parseResult(inSucc);
        TradeInfo output = new TradeInfo();
        // All eight fields are copied as strings. tradeAmount and tradeStatus are kept as text,
        // with no numeric parsing or status mapping.
        output.setBuyerId(inSucc.getString("buyerId"));
        output.setOutOrderNo(inSucc.getString("outOrderNo"));
        output.setSellerId(inSucc.getString("sellerId"));
        output.setSellerName(inSucc.getString("sellerName"));
        output.setTradeAmount(inSucc.getString("tradeAmount"));
        output.setTradeName(inSucc.getString("tradeName"));
        output.setTradeNo(inSucc.getString("tradeNo"));
        output.setTradeStatus(inSucc.getString("tradeStatus"));
        return output;
    }

    @Override
    public void deliver(TradeInfo result) {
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
