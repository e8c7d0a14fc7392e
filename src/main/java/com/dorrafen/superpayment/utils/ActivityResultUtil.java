/*
 * Calls an activity's protected onActivityResult through reflection, logging and swallowing any
 * failure.
 */
package com.dorrafen.superpayment.utils;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.log.AppLog;

import java.lang.reflect.Method;

public class ActivityResultUtil {

    public static void callOnActivityResult(Activity activity, int requestCode, int resultCode, Intent result) {
        try {
            // getDeclaredMethod looks only at the activity's own class. An activity that does not
            // override onActivityResult makes it throw, and the call is then logged and skipped.
            Method method = activity.getClass().getDeclaredMethod("onActivityResult", int.class, int.class,
                    Intent.class);
            if (method == null) {
                throw new IllegalStateException("method 'onActivity(int, int, Intent)' not found");
            }
            // Needed because onActivityResult is protected.
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, result);
        } catch (Exception e) {
            AppLog.debug("OnActivityResultUtil", "callOnActivityResult: " + e.getMessage(), e);
        }
    }
}
