/*
 * Wraps the app's default SharedPreferences in static methods, each of which locks on and uses one
 * shared object. Writes go through apply, so they show in reads at once and reach disk in the
 * background. clearPreferences clears a separate file named after a given class, not the default
 * one.
 */
package com.velbelix.agricul.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velbelix.agricul.base.AppHolder;

/**
 * 默认SharedPreferences读写工具，写入后自动提交。
 */
public class SharedPrefs extends AppHolder {

    private static SharedPreferences prefs;

    /**
     * Call this once with a Context before any read or write. Until then prefs is null, and every
     * synchronized block throws NullPointerException.
     */
    public static void init(Context ctx) {
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * 写入String数据
     */
    public static void putString(String key, String value) {
        // Locking on prefs serialises these calls with one another. Calling init again swaps both
        // the object and the lock.
        synchronized (prefs) {
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * 写入Integer数据
     */
    public static void putInt(String key, int value) {
        synchronized (prefs) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    /**
     * 写入Long数据
     */
    public static void putLong(String key, long value) {
        synchronized (prefs) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    /**
     * 写入boolean数据
     */
    public static void putBoolean(String key, boolean value) {
        synchronized (prefs) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static String getString(String key, String defValue) {
        synchronized (prefs) {
            return prefs.getString(key, defValue);
        }
    }

    public static int getInt(String key, int defValue) {
        synchronized (prefs) {
            return prefs.getInt(key, defValue);
        }
    }

    public static long getLong(String key, long defValue) {
        synchronized (prefs) {
            return prefs.getLong(key, defValue);
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        synchronized (prefs) {
            return prefs.getBoolean(key, defValue);
        }
    }

    /**
     * 清除所有数据
     */
    public static void clearAll() {
        synchronized (prefs) {
            // Removes every key in the default file, including "token" and "last_token" set by
            // TokenResponseParser, so the next request is sent with no x_token header.
            prefs.edit().clear().apply();
        }
    }
	
	/**
     * 清除指定数据
     */
    public static void clearPreferences(Context ctx, Class clsName) {
        synchronized (prefs) {
            // Clears the file named by the class's full name while holding the lock of the default
            // prefs, even though that lock guards a different file.
            SharedPreferences sharePerferences = ctx.getSharedPreferences(clsName.getName(), Context.MODE_PRIVATE);
            sharePerferences.edit().clear().apply();
        }
    }
}
