/*
 * Implements an xUtils response parser. checkResponse records the request URI and copies the
 * non-empty "Auth-Token" and "x_token" headers into SharedPrefs as "token" and "last_token". parse
 * then stores the body text. Both steps write into one lazily created ResponseInfo, which parse
 * returns. The saved "token" is what JsonRequestParams later sends as the x_token header.
 */
package com.velbelix.agricul.api;

import android.text.TextUtils;

import com.velbelix.agricul.cache.SharedPrefs;

import java.lang.reflect.Type;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class TokenResponseParser implements ResponseParser {

    private ResponseInfo response;

    @Override
    public void checkResponse(UriRequest request) {

        getResponse().setRequestUri(request.getRequestUri());

        if (request.getResponseHeader("Auth-Token") != null && !request.getResponseHeader("Auth-Token").isEmpty()) {
            String str = request.getResponseHeader("Auth-Token");
            if (str != null) {
                SharedPrefs.putString("token", str);
            }

        }
            //保存响应头中的x_token
            if (request.getResponseHeader("x_token") != null && !request.getResponseHeader("x_token").isEmpty()) {
                String lastToken = request.getResponseHeader("x_token");
                if (!TextUtils.isEmpty(lastToken)) {
                    SharedPrefs.putString("last_token", lastToken);
                }
            }



    }

    /**
     * The ResponseInfo is created on first use, so checkResponse and parse fill the same object
     * whichever of them runs first.
     */
    protected ResponseInfo getResponse() {
        if (response == null) {
            response = new ResponseInfo();
        }
        return response;
    }

    @Override
    public Object parse(Type type, Class<?> aClass, String s) {

        getResponse().setBody(s);

        return response;
    }

}
