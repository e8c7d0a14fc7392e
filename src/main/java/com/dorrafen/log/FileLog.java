/*
 * Writes log lines to files under external storage through one background LogWriterThread, created
 * lazily by init. init runs only once it succeeds, and only when the app holds the
 * external-storage write permission. Until then the logger is null, and every write method
 * silently does nothing. Each write passes a numeric level, the tag, the message and an optional
 * Throwable to the thread.
 */
package com.dorrafen.log;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public final class FileLog {

	private static LogWriterThread logger;

	public static void init(Context context)
	{
		if (context == null) {
			// A null context is rejected outright rather than ignored.
			throw new IllegalArgumentException();
		}
		// A second init after success is a no-op, so only one writer thread ever starts.
		if (logger != null) {
			return;
		}
		int permission = context.getPackageManager().checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName());
		// Without the permission, logger stays null. A later init call can then try again.
		if (permission == PackageManager.PERMISSION_GRANTED) {
			// Logs go under the external storage root, in Android/data/<package>/yj/logs/.
			File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/yj/logs/");
			LogDirectory logDir = new LogDirectory(dir);
			logger = new LogWriterThread(logDir);
			logger.start();
		}
	}

	public static void debug(String tag, String message) {
		// The two-argument forms delegate with a null Throwable.
		FileLog.debug(tag, message, null);
	}

	// File log levels: 1 debug, 2 info, 3 warn, 5 error
	public static void debug(String tag, String msg, Throwable tr) {
		if (logger != null) {
			logger.write(1, tag, msg, tr);
		}
	}

	public static void info(String tag, String message) {
		FileLog.info(tag, message, null);
	}

	public static void info(String tag, String msg, Throwable tr) {
		if (logger != null) {
			logger.write(2, tag, msg, tr);
		}
	}

	public static void warn(String tag, String message) {
		FileLog.warn(tag, message, null);
	}

	public static void warn(String tag, String msg, Throwable tr) {
		if (logger != null) {
			logger.write(3, tag, msg, tr);
		}
	}

	public static void error(String tag, String msg, Throwable tr) {
		if (logger != null) {
			logger.write(5, tag, msg, tr);
		}
	}

}
