package com.velbelix.agricul.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * The view of the app's toasts (AppUtils): the message, light on dark.
 */
public class ToastView extends TextView {

    public ToastView(Context context, String msg) {
        super(context);
        setText(msg);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xCC333333);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
    }
}
