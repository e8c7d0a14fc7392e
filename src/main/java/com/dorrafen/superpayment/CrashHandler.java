package com.dorrafen.superpayment;

import com.dorrafen.log.AppLog;

/**
 * Logs an uncaught exception to the SDK's log, then hands it to the handler that was in place
 * before (which usually ends the process).
 */
final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previous;

    CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        AppLog.wtf("CrashHandler", "uncaught exception in " + thread.getName(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
