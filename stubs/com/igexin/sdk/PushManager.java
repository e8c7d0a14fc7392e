/*
 * Plain stand-in for the Getui push service (com.igexin.sdk), which no registry serves. There is
 * no push server: initialize() gives this install a client id and sends it, as the service would,
 * in a broadcast "com.igexin.sdk.action.<PUSH_APPID meta-data>" to the app's own receiver (extras
 * action=10002, clientid). Feedback on received messages is only logged.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("igexin_stand_in", Context.MODE_PRIVATE);
        String clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).apply();
        }
        String appId = "";
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("PUSH_APPID") != null) {
                appId = String.valueOf(info.metaData.get("PUSH_APPID"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("PushManager", e);
        }
        Intent intent = new Intent("com.igexin.sdk.action." + appId)
                .setPackage(context.getPackageName())
                .putExtra("action", 10002)
                .putExtra("clientid", clientId);
        context.sendBroadcast(intent);
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.i("PushManager", "feedback " + taskId + " " + messageId + " " + actionId);
        return true;
    }
}
