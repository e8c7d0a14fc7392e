/*
 * Holds the request URI and raw body of an xUtils response. The annotation makes xUtils fill it
 * through TokenResponseParser, and toString returns only the body.
 */
package com.velbelix.agricul.api;

import org.xutils.http.annotation.HttpResponse;

/**
 * 请求地址与响应内容
 */
@HttpResponse(parser = TokenResponseParser.class)
public class ResponseInfo {

    private String requestUri;
    private String body;

    public String getRequestUri() {
        return requestUri;
    }

    public void setRequestUri(String s) {
        requestUri = s;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String str) {
        body = str;
    }

    @Override
    public String toString() {
        return body;
    }

}
