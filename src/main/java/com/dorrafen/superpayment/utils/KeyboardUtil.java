/*
 * Hides the soft keyboard for an activity's focused view; any other context, or an activity with
 * no focused view, is left alone.
 */
package com.dorrafen.superpayment.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    public static void hideKeyboard(Context ctx) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);

        //避免Activity窗口中没有焦点View的异常
        if (ctx instanceof Activity && ((Activity) ctx).getCurrentFocus() != null) {
            // HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
            imm.hideSoftInputFromWindow(((Activity) ctx).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

}
