package com.dorrafen.api;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.JsonData;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ResponseHandler;
import com.dorrafen.superpayment.model.BindCardBin;
import com.dorrafen.superpayment.model.QuerySupportBankResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Response handler for the supported-bank query. parse() must return a QuerySupportBankResult,
 * because onResult casts whatever it receives to that type.
 */
final class QuerySupportBankCallback extends ResponseHandler {

    final RequestCallback callback;

    QuerySupportBankCallback(RequestCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public Object parse(JsonData response) {
        return parseResult(response);
    }

    @Override
    public void onError(ApiError apiError) {
        if (callback != null) callback.onError(apiError);
    }

    public void dispatchResult(QuerySupportBankResult result) {
        if (callback != null) callback.onResult(result);
    }

    @Override
    public void onResult(Object result) {
        dispatchResult((QuerySupportBankResult)result);
    }


    /**
     * The base-class parse runs before any field is read. When "cardList" is empty, setCardList is
     * never called on the result.
     */
    public QuerySupportBankResult parseResult(JsonData response) {
        super.parse(response);
        QuerySupportBankResult result = new QuerySupportBankResult();
        JSONArray array = response.get("cardList").toJsonArray();
        if (array.length() > 0) {
            List<BindCardBin> poisonInfoList = new ArrayList<BindCardBin>();
            for (int i = 0, size = array.length(); i < size; i++) {
                // An entry that throws while being read is logged and left out. The rest of the
                // list is still kept, so the list can be shorter than the array.
                try {
                    BindCardBin info = new BindCardBin();
                    JsonData item = JsonData.from(array.get(i));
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
            result.setCardList(poisonInfoList);
        }

        return result;
    }
}
