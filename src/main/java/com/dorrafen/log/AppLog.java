/*
 * Routes each log call to both Android logcat and FileLog, but only when the current level allows
 * it. Each method compares the shared static level against a fixed threshold: debug 1, info 2,
 * warn 3, wtf 5. Example: after setLevel(2), debug and info are dropped while warn and wtf still
 * print. init only starts file logging; logcat output does not depend on it.
 */
package com.dorrafen.log;

import android.content.Context;
import android.util.Log;

public final class AppLog {
	// A message is logged only when this level is below the message's threshold
	private static int level = 0;

	public static void setLevel(int _level) {
		level = _level;
	}

	public static void init(Context context) {
		FileLog.init(context);
	}

	public static void debug(String tag, String message) {
		if (level < 1) {
			Log.d(tag, message);
			FileLog.debug(tag, message);
		}
	}

	public static void debug(String tag, String msg, Throwable tr) {
		if (level < 1) {
			Log.d(tag, msg, tr);
			FileLog.debug(tag, msg, tr);
		}
	}

	public static void debug(String tag, String format, Object... args) {
		if (level < 1) {
			// With no args, the text is logged unformatted, so a stray % in it cannot throw a
			// format exception.
			if (args.length > 0) {
				format = String.format(format, args);
			}
			Log.d(tag, format);
			FileLog.debug(tag, format);
		}
	}

	public static void info(String tag, String message) {
		if (level < 2) {
			Log.i(tag, message);
			FileLog.info(tag, message);
		}
	}

	public static void wtf(String tag, String msg, Throwable tr) {
		if (level < 5) {
			Log.wtf(tag, msg, tr);
			// wtf is written to the file at the error level.
			FileLog.error(tag, msg, tr);
		}
	}

	public static void warn(String tag, String message) {
		if (level < 3) {
			Log.w(tag, message);
			FileLog.warn(tag, message);
		}
	}

}
