package com.dorrafen.superpayment.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers for layouts built in code.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    /**
     * Measures a view that is not attached yet, at its own size: its width within its LayoutParams
     * (unbounded when it wraps or fills), its height unbounded. getMeasuredHeight() then holds it.
     */
    public static void measureView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (params != null && params.width > 0) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY);
        }
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (params != null && params.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        }
        view.measure(widthSpec, heightSpec);
    }
}
