package com.dorrafen.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's one in-memory store of the running flow (trade, user, cards, partner config...). Every
 * part reads and writes the same instance, so a value put under a key is found by any reader.
 */
public final class DataCache {

    private static final DataCache instance = new DataCache();

    private final Map<String, Object> values = new HashMap<String, Object>();

    private DataCache() {
    }

    public static DataCache getInstance() {
        return instance;
    }

    /**
     * Starts the store empty.
     */
    public static void init(Context context) {
        instance.clear();
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public void set(String key, Object value) {
        put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void clear() {
        values.clear();
    }
}
