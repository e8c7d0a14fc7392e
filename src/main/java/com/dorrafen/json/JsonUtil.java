package com.dorrafen.json;

import com.google.gson.Gson;

/**
 * JSON text of an object, for logs and request fields.
 */
public final class JsonUtil {

    private static final Gson gson = new Gson();

    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}
