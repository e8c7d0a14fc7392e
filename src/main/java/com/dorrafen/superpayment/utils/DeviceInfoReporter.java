/*
 * Collects device, SIM, app, network and root details and sends them in a single
 * DeviceInfoApi.reportDeviceInfo call. Values are gathered in order into a PayFormData, which only
 * holds them until that call at the end. The call passes EmptyReportCallback, so neither success
 * nor failure is acted on.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dorrafen.api.DeviceInfoApi;
import com.dorrafen.log.AppLog;
import com.dorrafen.presenter.PayFormData;

public class DeviceInfoReporter {
    public static void reportDeviceInfo(Context context) {
        String deviceId = "";
        String subscriberId = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE, and on Android 10+ even with it, these ids are refused: the
        // report then goes without them.
        try {
            deviceId = tm.getDeviceId();
            // Joined as SIM serial, a bar, then subscriber id, and a null part becomes the text
            // null. If the SecurityException comes from this line, deviceId keeps its value while
            // subscriberId stays empty.
            subscriberId = tm.getSimSerialNumber() + "|" + tm.getSubscriberId();
        } catch (SecurityException e) {
            AppLog.debug("DeviceInfoReporter", "reportDeviceInfo: " + e.getMessage());
        }
        String versionName = null;
        String applicationName = null;
        PackageManager pm = context.getPackageManager();
        // 得到应用信息
        PackageInfo packinfo = null;
        ApplicationInfo applicationInfo = null;
        try {
            packinfo = pm.getPackageInfo(context.getPackageName(), 0);
            applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Both the version and the label come from this app's own package.
        versionName = packinfo.versionName;
        applicationName = (String) pm.getApplicationLabel(applicationInfo);
        PayFormData paramWrapper = new PayFormData();
        paramWrapper.setAppName("SuperPaymentApp");
        paramWrapper.setDeviceId(deviceId);
        paramWrapper.setSimInfo(subscriberId);
        paramWrapper.setOsType("android");
        paramWrapper.setModel(Build.MODEL);
        paramWrapper.setProduct(Build.PRODUCT);
        paramWrapper.setBrand(Build.BRAND);
        // Network type, IP and MAC come from project helpers and are sent as those helpers return
        // them.
        String networkType = NetworkTypeUtil.getNetworkType(context);
        paramWrapper.setNetworkType(networkType);
        paramWrapper.setIpAddress(DeviceUtil.getIpAddress(context));
        paramWrapper.setMacAddress(DeviceUtil.getMacAddress(context));
        paramWrapper.setAppLabel(applicationName);
        paramWrapper.setAppVersion(versionName);
        String version;
        try {
            // Reads versionName again for the versionName field, so it carries the same value as
            // the app version set above.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            paramWrapper.setVersionName(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Root state is sent as the text 1 or 0.
        if (ShellRootUtil.isRooted()) {
            paramWrapper.setRootFlag("1");
        } else {
            paramWrapper.setRootFlag("0");
        }
        DeviceInfoApi.reportDeviceInfo(paramWrapper.getAppLabel(), paramWrapper.getAppVersion(), paramWrapper.getBrand(),
                paramWrapper.getDeviceId(), paramWrapper.getOsType(), paramWrapper.getRootFlag(), paramWrapper.getModel(),
                paramWrapper.getNetworkType(), paramWrapper.getMacAddress(), paramWrapper.getProduct(), paramWrapper.getIpAddress(),
                paramWrapper.getVersionName(), paramWrapper.getSimInfo(), paramWrapper.getAppName(), new EmptyReportCallback());
    }
}
