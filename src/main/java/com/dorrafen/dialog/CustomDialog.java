package com.dorrafen.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog DialogBuilder fills: a plain Dialog of the given theme.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }
}
