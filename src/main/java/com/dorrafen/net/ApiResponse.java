package com.dorrafen.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * A gateway answer, or one value inside it. The envelope is
 * {"success":true|false,"resultCode":"...","resultMessage":"...", fields...}.
 */
public class ApiResponse {

    private final Object value;

    private ApiResponse(Object value) {
        this.value = value;
    }

    public static ApiResponse from(Object value) {
        return new ApiResponse(value);
    }

    public static ApiResponse parse(String body) throws JSONException {
        return new ApiResponse(new JSONObject(body));
    }

    public boolean isSuccess() {
        return value instanceof JSONObject && ((JSONObject) value).optBoolean("success", false);
    }

    /**
     * The field as text, or null when it is absent.
     */
    public String getString(String key) {
        if (!(value instanceof JSONObject) || ((JSONObject) value).isNull(key)) {
            return null;
        }
        return ((JSONObject) value).optString(key, null);
    }

    public ApiResponse get(String key) {
        return new ApiResponse(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    /**
     * The value as an array; empty when it is absent or not an array.
     */
    public JSONArray toJsonArray() {
        return value instanceof JSONArray ? (JSONArray) value : new JSONArray();
    }

    /**
     * An amount field in plain two-decimal form ("12.5" gives "12.50"), or null when absent.
     */
    public String getAmount(String key) {
        String amount = getString(key);
        if (amount == null || amount.length() == 0) {
            return amount;
        }
        return new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
