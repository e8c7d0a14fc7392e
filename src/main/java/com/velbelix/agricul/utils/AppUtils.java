/*
 * Static helpers built on AppHolder, which supplies the current activity, application and
 * resources through the inherited getActivity(), getApp() and getResources(). They cover platform
 * queries (SDK level, screen width, network state, running services, installed packages, version
 * and manifest metadata), date and time formatting, clipboard access, and toasts that use a custom
 * ToastView. Helpers that call getActivity() read whatever activity it returns at the moment of
 * the call.
 */
package com.velbelix.agricul.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.velbelix.agricul.base.AppHolder;
import com.velbelix.agricul.config.Constant;
import com.velbelix.agricul.view.widget.ToastView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * AppUtils
 * 管理一些四大组件操作之外的工具
 */
public class AppUtils extends AppHolder {
    private static Toast toast;


    /**
     * get app SDK version code
     */
    public static int getSdkVersion() {
        // Build.VERSION.SDK holds the API level as text; if it cannot be parsed, the method
        // returns 0 rather than throwing.
        int sdk = 0;
        try {
            sdk = Integer.valueOf(android.os.Build.VERSION.SDK);
        } catch (NumberFormatException nfe) {
        }
        return sdk;
    }

    /**
     * get the name of file with ext name
     */
    public static String getFileName(String filePath) {
        String name = null;
        // The result keeps everything after the last slash, extension included: "/a/b/photo.jpg"
        // gives "photo.jpg", and a path with no slash gives null.
        int indexStart = filePath.lastIndexOf("/");
        int indexEnd = filePath.lastIndexOf(".");
        if (indexStart != -1) {
            name = filePath.substring(indexStart + 1);
        }
        return name;
    }

    /**
     * encode url
     */
    public static String urlEncode(String url) {
        try {
            // If the charset name is rejected, the input comes back as it was.
            url = URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        return url;
    }

    /**
     * drawable to bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Only a BitmapDrawable is accepted; any other Drawable makes the cast throw
        // ClassCastException.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * format date string with the given format
     */
    public static String formatDateString(String dateStr, String format) {
        SimpleDateFormat dateformat = new SimpleDateFormat(format);
        // Date(String) parses the text with the legacy Date.parse rules and throws
        // IllegalArgumentException when it cannot.
        return dateformat.format(new Date(dateStr));
    }

    /**
     *Format Timestamp to patern yyyy-MM-dd HH:mm:ss
     */
    public static String formatTimestamp(int timestamp) {
        return formatTimestampWithPattern(timestamp, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatTimestampWithPattern(int timestamp, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        // Seconds become milliseconds by appending three zeros to the decimal text, so 1500000000
        // becomes 1500000000000 ms. Because the input is an int, only second counts up to
        // Integer.MAX_VALUE fit.
        return formatter.format(new Date(Long.valueOf(timestamp + "000")));
    }

    public static long getCurrentTimeSeconds() {
        // Integer division drops the milliseconds, leaving whole seconds since the epoch.
        return new Date().getTime() / 1000;
    }

    /**
     *get the current time
     *
     * @return current time of yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * get the screen width
     */
    public static int getScreenWidth() {
        // The width is in pixels and follows the current orientation.
        return getResources().getDisplayMetrics().widthPixels;

    }

    public static String formatCurrentTime() {

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("");
        return sdf.format(date);
    }

    /**
     * convert dp to px
     *
     */
    public static int dpToPx(double dp) {
        // The product of dp and display density is truncated toward zero: 10 dp at density 2.75
        // gives 27 px, not 28.
        return (int) (dp * getActivity().getResources().getDisplayMetrics().density);
    }

    /**
     * loger the log
     */
    public static void logTable(String message, String[] keyArray, ArrayList<String[]> valuesArrayList) {
        // Values are paired with keys by position, so keyArray must be at least as long as every
        // row, or ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < valuesArrayList.size(); i++) {
            for (int j = 0; j < valuesArrayList.get(i).length; j++) {
                Log.e("", keyArray[j] + "=" + valuesArrayList.get(i)[j]);
            }
        }
    }

    /**
     * copy to system clipboard
     */
    @SuppressWarnings("deprecation")
    public static void copyToClipboard(String msg) {
        // This is the older android.text.ClipboardManager, which handles plain text only; the
        // annotation suppresses its deprecation warning.
        ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(msg);
        System.out.println("copyToClipboard..." + clip.getText());
    }

    /**
     *get message from system clipboard
     *
     * @return System Clipboard MseeageData
     */
    @SuppressWarnings("deprecation")
    public static String getClipboardText() {
        ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("getClipboardMessage..." + clip.getText());
        // An empty clipboard yields "" rather than null.
        return clip.getText() != null ? clip.getText().toString() : "";
    }


    public static void setSecureFlag(Activity activity) {
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays; the
        // activity must already have a window.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     *短时间显示toast
     *
     * @param resId 资源ID
     */
    public static void showShortToastRes(int resId) {
        makeShortToast(getActivity(), getResources().getString(resId));
    }

    /**
     *短时间显示toast
     *
     * @param msg 信息
     */
    public static void showShortToast(String msg) {
        makeShortToast(getActivity(), msg);
    }

    public static void showLongToastRes(int resId) {
        makeLongToast(getActivity(), getActivity().getString(resId));
    }

    public static void showLongToast(String msg) {
        makeLongToast(getActivity(), msg);
    }

    /**
     *shortly displas the message
     *
     */
    public static void makeShortToast(Context context, String msg) {

        // A new Toast is created on every call, so repeated calls queue behind one another instead
        // of replacing the one on screen.
        ToastView view = new ToastView(context, msg);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     *for a long time display the message
     *
     */
    public static void makeLongToast(Context context, String msg) {
        ToastView view = new ToastView(context, msg);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    /**
     * judge whether it is servicing
     *
     */
    public static boolean isServiceRunning(String className) {
        boolean isServiceRunning = false;
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // The system is asked for at most 100 running services, so a service beyond that count is
        // not found. On newer Android releases this call returns only the caller's own services.
        List<ActivityManager.RunningServiceInfo> runServiceList = manager.getRunningServices(100);
        if (runServiceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runServiceList.size(); i++) {
            System.out.println("start====" + runServiceList.get(i).service.getClassName());
            // The match is on the fully qualified class name and is exact and case-sensitive.
            if (runServiceList.get(i).service.getClassName().equals(className) == true) {
                isServiceRunning = true;
                break;
            }
        }
        return isServiceRunning;
    }

    /**
     *is internet avalible
     *
     */
    public static boolean isNetworkConnected() {
        // Any failure during the query, such as a missing permission, is caught and reported as
        // not connected.
        boolean hasConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                final NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        hasConnected = true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return hasConnected;
    }

    public static String getVersionName() {
        String versionName = "";
        try {
            // The value is read through the application object; any failure leaves an empty
            // string.
            versionName = getApp().getPackageManager().getPackageInfo(getApp().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getAppId(Context context) {
        String appId = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The value is the "app_id" entry in the application's manifest meta-data. metaData is
            // null when the application declares no meta-data, and only NameNotFoundException is
            // caught here.
            appId = ai.metaData.getString("app_id");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appId;
    }

    public static boolean isWeChatInstalled(Context context) {
        boolean isInstalled = false;
        // The whole installed-package list is scanned for one fixed package name; on newer Android
        // releases package-visibility rules limit which packages appear in it.
        List<PackageInfo> apps = context.getPackageManager().getInstalledPackages(0);
        if (apps != null) {
            for (int i = 0; i < apps.size(); i++) {
                PackageInfo pak = apps.get(i);
                if (pak.packageName.equals("com.tencent.mm")) {
                    isInstalled = true;
                    break;
                }
            }
        }

        return isInstalled;
    }

    /**
     * This is the same scan as the check above, against a different fixed package name.
     */
    public static boolean isAlipayInstalled(Context context) {
        boolean isInstalled = false;
        List<PackageInfo> apps = context.getPackageManager().getInstalledPackages(0);
        if (apps != null) {
            for (int i = 0; i < apps.size(); i++) {
                PackageInfo pak = apps.get(i);
                if (pak.packageName.equals("com.my.alipay.android.app")) {
                    isInstalled = true;
                    break;
                }
            }
        }

        return isInstalled;
    }

    public static boolean hasInstalledPackage(Context context) {
        boolean isInstalled = false;
        List<PackageInfo> apps = context.getPackageManager().getInstalledPackages(0);
        if (apps != null) {
            for (int i = 0; i < apps.size(); i++) {
                PackageInfo pak = apps.get(i);
                // With no break, the loop visits every package even after a match; the result is
                // the same.
                if (pak.packageName.equals(Constant.PACKAGE_WAITER)) {
                    isInstalled = true;
                }
            }
        }

        return isInstalled;
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // A package that cannot be found gives 0.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


}
