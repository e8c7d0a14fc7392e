package com.dorrafen.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The url, method and string fields of one gateway call.
 */
public class ApiRequest {

    private boolean post;
    private String url;
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public void setPost(boolean post) {
        this.post = post;
    }

    public boolean isPost() {
        return post;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A null value is left out (optional fields such as a debit card's cvv).
     */
    public void addParam(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    public Map<String, String> getParams() {
        return params;
    }
}
