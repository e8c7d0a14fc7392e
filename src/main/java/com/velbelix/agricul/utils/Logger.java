/*
 * Sends log calls to android.util.Log, under either the fixed TAG or a tag the caller gives, but
 * only while DEBUG is true; with DEBUG false those calls print nothing. The one-argument logInfo
 * goes to the orhanobut Logger whatever DEBUG is, and the one-argument logVerbose has an empty
 * body.
 */
package com.velbelix.agricul.utils;

import android.util.Log;

public class Logger {

    public static final String TAG = "shennongApp";
    /**
     * Setting this to true turns on every gated method at once; it is a compile-time constant, so
     * it cannot be switched at runtime.
     */
    public static final boolean DEBUG = false;


    // Msg
    public static void logInfo(String msg) {
        com.orhanobut.logger.Logger.i(msg);
    }

    public static void logVerbose(String msg) {
    }

    public static void logDebug(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void logWarn(String msg) {
        if (DEBUG) {
            Log.w(TAG, msg);
        }
    }

    public static void logError(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    // Tag Msg
    public static void logInfo(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    // Tag Msg Throwable
    public static void logInfoWithThrowable(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.i(tag, msg, tr);
        }
    }

    public static void logVerbose(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void logWarn(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }
}
