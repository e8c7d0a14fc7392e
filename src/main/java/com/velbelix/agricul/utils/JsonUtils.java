/*
 * Parses JSON into the requested type with a new Gson for each call; malformed input is logged and
 * yields null, while other Gson exceptions still propagate.
 */
package com.velbelix.agricul.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.xutils.common.util.LogUtil;

public class JsonUtils {

    public static <T> T fromJson(String json, Type rawClass) {
        T t = null;
        try {
            t = new GsonBuilder().create().fromJson(json, rawClass);
        } catch (JsonSyntaxException exception) {
            LogUtil.e(exception.toString());
        }
        return t;
    }
}
