package com.velbelix.agricul.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Process-wide crash handler. After init, each uncaught exception is written to a text file in the
 * external storage root, and then the previous default handler runs.
 */
public class ContextHolder implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;

    private static ContextHolder instance;

    private Context context;

    private ContextHolder() {

    }


    /**
     * Lazy creation is not synchronized, so the first call should come from a single thread, such
     * as application start.
     */
    public static ContextHolder getInstance() {
        if (instance == null) {
            instance = new ContextHolder();
        }
        return instance;
    }

    /**
     * Keeps the previously installed default handler so crashes still reach it. A second init
     * keeps the one found first, so this handler never hands a crash to itself.
     */
    public void init(Context ctx) {
        context = ctx;

        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            defaultHandler = current;
        }

        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The crash is recorded here when possible, then the earlier handler still runs.
        handleException(ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }


    public boolean handleException(Throwable ex) {

        boolean handled = false;

        // The report is built on the crashing thread and the file is written on a new thread. It
        // is waited for up to two seconds, because the earlier handler may end the process.
        if (ex != null && context != null) {
            handled = true;

            String buffer = buildCrashInfo(context, ex);
            CrashSaveThread saver = new CrashSaveThread(this, buffer);
            saver.start();
            try {
                saver.join(2000);
            } catch (InterruptedException e) {
            }
        }

        return handled;
    }

    @SuppressLint("SimpleDateFormat")
    File saveCrashLog(String info) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The name has a stamp to the second plus epoch millis, so two crashes within the same
        // second still get distinct names.
        String filename = "crash-" + sdf.format(new Date()) + "-"
                + System.currentTimeMillis() + ".txt";

        // Returns null without writing when storage is not mounted or any step below throws.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                // 查找SD卡根目录
                Log.i("Show", "1");
                // 返回外部存储目录
                File sdPath = new File(Environment
                        .getExternalStorageDirectory().getAbsolutePath());
                if (!sdPath.exists()) {
                    sdPath.mkdirs();
                }

                File wfile = new File(sdPath, filename);
                FileOutputStream outputStream = new FileOutputStream(wfile);
                try {
                    // Bytes are encoded with the platform default charset.
                    outputStream.write(info.toString().getBytes()); // 写入sd卡中
                } finally {
                    outputStream.close(); // 关闭输出流
                }
                return wfile;

            } catch (Exception e) {
                Log.i("Show", "save2File error:" + e.getMessage());
            }
        }

        return null;
    }

    private String buildCrashInfo(Context ctx, Throwable ex) {

        PackageInfo pi = getPackageInfo(ctx);

        StringBuffer buffer = new StringBuffer();
        // pi is never null. If the lookup failed it is an empty PackageInfo, and the line reads
        // "null(0)".
        buffer.append("Version: " + pi.versionName + "(" + pi.versionCode
                + ")\n");
        buffer.append("Android: " + Build.VERSION.RELEASE + "("
                + Build.MODEL + ")\n");
        // Only this throwable's message and frames are recorded; causes are not.
        buffer.append("Exception: " + ex.getMessage() + "\n");
        StackTraceElement[] elements = ex.getStackTrace();
        for (int i = 0; i < elements.length; i++) {
            buffer.append(elements[i].toString() + "\n");
        }
        return buffer.toString();
    }

    private PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();

            pi = pm
                    .getPackageInfo(context.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        // Falls back to an empty PackageInfo so buildCrashInfo can read fields without a null
        // check.
        return pi != null ? pi : new PackageInfo();
    }

}
