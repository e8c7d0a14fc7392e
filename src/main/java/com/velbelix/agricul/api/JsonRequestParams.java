/*
 * Builds xUtils request parameters that always send a JSON content type and wait up to 120 seconds
 * to connect. Once a session is logged in, they also send the stored "token" value as the
 * "x_token" header.
 */
package com.velbelix.agricul.api;

import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.photo.SessionState;

import org.xutils.http.RequestParams;

public class JsonRequestParams extends RequestParams {

    public JsonRequestParams(String uri) {
        super(uri);
        setHeader("Content-Type", "application/json");
        setConnectTimeout(120*1000);
        if (SessionState.isLoggedIn()) {
            String token = SharedPrefs.getString("token", "");
            setHeader("x_token", token);
        }
    }
}
