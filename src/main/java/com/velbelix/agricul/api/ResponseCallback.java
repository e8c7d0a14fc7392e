/*
 * Parses a server reply body into an envelope of code, message, data and addresses, then sends it
 * to a subclass's onSuccess or onError. The constructor reads the subclass's generic type argument
 * by reflection. parseResponse uses that type to decide whether data is passed on as raw text or
 * converted through JsonUtils. A missing code goes to onError with Integer.MIN_VALUE, a failure on
 * a 200 reply goes to onError with 0, and any other code goes to onError with that code. A false
 * return from onError shows a toast only in the missing-code case.
 */
package com.velbelix.agricul.api;

import android.util.Log;

import com.velbelix.agricul.base.AppEnter;
import com.velbelix.agricul.utils.AppUtils;
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.utils.JsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装请求返回消息
 */
public abstract class ResponseCallback<T> {

    public abstract void onSuccess(T result, String msg);

    final private Type entityType;


    public boolean onError(int errCode,String msg) {
        return false;
    }


    public ResponseCallback() {
        Type thisType;

        thisType = getClass().getGenericSuperclass();
        // This needs the subclass to extend ResponseCallback directly with a concrete type
        // argument. For example, FarmingAllCallback extends ResponseCallback<FarmingAllBean>,
        // which yields FarmingAllBean. Otherwise the cast to ParameterizedType throws.
        Type[] params = ((ParameterizedType) thisType).getActualTypeArguments();
        this.entityType = params[0];
    }

    public void onStart() {}

    public void onProgress(int progress) {}


    @SuppressWarnings("unchecked")
    void parseResponse(String responseBody) {

        Log.e("数据",responseBody);
        if (!CollectionUtils.isNotBlank(responseBody)) {
            AppUtils.showShortToast("服务器空返回.(Server Response Empty)");
            return;
        }

        ResponseEnvelope envelope = null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(responseBody);
            envelope = new ResponseEnvelope();
            // Integer.MIN_VALUE marks a missing or non-numeric "code", so the check below can tell
            // it apart from a real code.
            envelope.code = jsonObject.optInt("code", Integer.MIN_VALUE);
            envelope.message = jsonObject.optString("msg");
            envelope.data = jsonObject.optString("data");
            envelope.addresses= jsonObject.optString("addrs");
            // Every parsed reply overwrites AppEnter.defaultImageUrl with "defImg", which is empty when
            // absent.
            AppEnter.defaultImageUrl= jsonObject.optString("defImg");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // envelope stays null when the body is not a JSON object, because the exception skips its
        // assignment.
        if (envelope == null || Integer.MIN_VALUE == envelope.code) {
            if (!onError(Integer.MIN_VALUE, "json format error or no value response")) {
                AppUtils.showShortToast("json format error or no value response");
            }

            return;
        }

        // success
        if (200 == envelope.code) {
            try {
                T t = null;

                // Matching on the type name hands "data" over untouched, so
                // ResponseCallback<String> receives the raw text.
                if (entityType.toString().contains("java.lang.String")) {
                    onSuccess((T) envelope.data, envelope.message);
                    return;
                } else {
                    @SuppressWarnings("cast")
                    Object entity = envelope.data != null ? JsonUtils.fromJson(envelope.data, entityType) : null;
                    t = (T) entity;
                }
                // A non-blank "addrs" field replaces the parsed data entirely, and both are
                // converted with the same entityType.
                if (CollectionUtils.isNotBlank(envelope.addresses)){
                    t=(T) JsonUtils.fromJson(envelope.addresses, entityType);
                }

                onSuccess(t, envelope.message);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("数据--sibai","-----");
                // Parse failures go out once, as code 0.
                if (!onError(0, "返回格式有误")) {
                }
                return;
            }
        }

        // error
        if (!onError(envelope.code, envelope.message)) {
        }
    }



    /**
     * 响应信息封装
     *
     */
    static class ResponseEnvelope {
        int code = Integer.MIN_VALUE;
        String message;
        String data;
        String reserved1;
        String reserved2;
        String addresses;
        String reserved3;
    }

}
