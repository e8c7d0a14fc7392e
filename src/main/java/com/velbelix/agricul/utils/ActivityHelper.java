package com.velbelix.agricul.utils;

import android.support.v4.app.FragmentActivity;

import com.velbelix.agricul.base.AppHolder;

/**
 * Makes a screen the current one (AppHolder), the screen the toasts, dialogs and Navigator use.
 */
public class ActivityHelper {

    public static void init(FragmentActivity activity) {
        AppHolder.setActivity(activity);
    }

    public static void initActivity(FragmentActivity activity) {
        AppHolder.setActivity(activity);
    }
}
