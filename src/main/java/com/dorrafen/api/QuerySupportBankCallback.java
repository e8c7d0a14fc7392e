/*
 * Parses the supported-bank query response into a QuerySupportBankResult and passes it, or an
 * error, to the caller's RequestCallback. parseResult delegates to parseResponse, which first runs
 * the base class's parseResult on the same response and then builds one BindCardBin from each
 * entry of the "cardList" array. deliver casts the parsed object back to QuerySupportBankResult,
 * so parseResult must keep returning that type. When the wrapped callback is null, both results
 * and errors are dropped.
 */
package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.net.ApiResponse;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.net.ResponseCallback;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.model.QuerySupportBankResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Response handler for the supported-bank query. parseResult() must return a QuerySupportBankResult,
 * because deliver casts whatever it receives to that type.
 */
final class QuerySupportBankCallback extends ResponseCallback {

    /**
     * May be null; each forwarding method checks it before calling.
     */
    final RequestCallback callback;

    QuerySupportBankCallback(RequestCallback callback) {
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

    public void dispatchResult(QuerySupportBankResult result) {
        if (callback != null) callback.onResult(result);
    }

    @Override
    public void deliver(Object result) {
        dispatchResult((QuerySupportBankResult)result);
    }


    public QuerySupportBankResult parseResponse(ApiResponse response) {
        // The base parseResult runs for its effect only and its return value is ignored; the
        // result is built from scratch below.
        super.parseResult(response);
        QuerySupportBankResult result = new QuerySupportBankResult();
        JSONArray array = response.get("cardList").toJsonArray();
        // For an empty array setCardList is never called, so the result keeps whatever card list
        // QuerySupportBankResult starts with.
        if (array.length() > 0) {
            List<BindCardBin> poisonInfoList = new ArrayList<BindCardBin>();
            for (int i = 0, size = array.length(); i < size; i++) {
                // A failure while reading one entry is printed and only that entry is skipped; for
                // example, three entries with a bad second one give a list of two.
                try {
                    BindCardBin info = new BindCardBin();
                    ApiResponse item = ApiResponse.from(array.get(i));
                    info.setBankCode(item.getString("bankCode"));
                    info.setBankName(item.getString("bankName"));
                    info.setCardNo(item.getString("cardNo"));
                    info.setCardType(item.getString("cardType"));
                    info.setDailyAmount(item.getString("dailyAmount"));
                    info.setNumbers(item.getString("numbers"));
                    info.setSingleAmount(item.getString("singleAmount"));
                    info.setSmallIcon(item.getString("smallIcon"));
                    poisonInfoList.add(info);
                } catch (Exception ex) {
                ex.printStackTrace();
                }
            }
            // The list holds only the entries that parsed, in array order.
            result.setCardList(poisonInfoList);
        }

        return result;
    }
}
