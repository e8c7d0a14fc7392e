/*
 * Shows short toasts; a resource id is resolved with ResourceUtil.getString, so it gets the same
 * fallback.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示
 */
public class ToastUtil {

    public static void showToast(Context context, int msgResId) {
        showToast(context, ResourceUtil.getString(context, msgResId));
    }

    public static void showToast(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
