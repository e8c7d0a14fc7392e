/*
 * Turns a successful bound-card query into a QueryBindCard and hands it, or an ApiError, to the
 * ResultListener given at construction. parseResult walks the cardList JSON array in order and
 * wraps each entry with ApiResponse.from. It copies seven string fields of each entry into a
 * BindCard, then stores the list and the default pact number.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.net.ResultListener;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Relays the bound-card list. A null listener drops results and errors.
 */
final class QueryBindCardCallback extends ResponseCallback<QueryBindCard> {
    final ResultListener handler;

    QueryBindCardCallback(ResultListener handler) {
        this.handler = handler;
    }

    @Override
    public QueryBindCard parseResult(ApiResponse inSucc) {
        super.parseResult(inSucc);
        QueryBindCard output = new QueryBindCard();
        List<BindCard> cards = new ArrayList<BindCard>();
        // An empty array yields an empty card list, not null; response order is kept, so two
        // entries become cards at indices 0 and 1 in that order.
        JSONArray array = inSucc.get("cardList").toJsonArray();
        for (int i = 0; i < array.length(); i++) {
            ApiResponse item = ApiResponse.from(array.opt(i));
            BindCard card = new BindCard();
            card.setPactNo(item.getString("pactNo"));
            card.setBankCode(item.getString("bankCode"));
            card.setBankName(item.getString("bankName"));
            card.setCardNo(item.getString("cardNo"));
            card.setCardType(item.getString("cardType"));
            card.setSmallIcon(item.getString("smallIcon"));
            // available stays a string as returned; it is not turned into a boolean here.
            card.setAvailable(item.getString("available"));
            cards.add(card);
        }
        output.setCardList(cards);
        output.setDefaultPactNo(inSucc.getString("defaultPactNo"));
        return output;
    }

    @Override
    public void deliver(QueryBindCard result) {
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
