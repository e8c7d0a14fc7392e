/*
 * Reads and writes small flags and a password timestamp in one private preferences file, opened
 * through the plugin's app context.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrafen.superpayment.SuperPaymentPlugin;

public class PreferencesUtil {

    private static SharedPreferences prefs() {
        return SuperPaymentPlugin.getAppContext().getSharedPreferences("yj.setting", Context.MODE_PRIVATE);
    }

    /**
     * Stores 1 under the key, written asynchronously with apply. hasKey checks only presence, so
     * any value under the key counts.
     */
    public static void putFlag(String key) {
        prefs().edit().putInt(key,1).apply();

    }

    public static boolean isPasswordExpired(long now) {
        SharedPreferences prefs = prefs();
        //卡密码存入时间与 当前的时间 时间差大于1min 密码过期
        long storedTime =prefs.getLong("STORED_PASSWORD_TIME", 0L);
        // E.g. a stored 1000 and now 61000 give 60000, which is expired, while now 60999 is not.
        // With nothing stored the time is 0, so any current epoch time reads as expired; abs makes
        // a stored time in the future count the same way.
        long diff = Math.abs(storedTime-now);
        if (diff>=60*1000L){
            return true;
        }
        return false;
    }
    
    public static void storePasswordTime(long time) {
    	prefs().edit().putLong("STORED_PASSWORD_TIME", time).apply();
    }

    public static boolean hasKey(String key) {
        return prefs().contains(key);
    }
}
