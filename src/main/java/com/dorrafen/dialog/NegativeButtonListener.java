/*
 * Click handler for the negative button, used when the builder has a negative listener. On each
 * click it passes the dialog and BUTTON_NEGATIVE to that listener.
 */
package com.dorrafen.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * 点击事件
 */
class NegativeButtonListener implements View.OnClickListener {
    final DialogBuilder builder;
    final CustomDialog  dialog;

    /**
     * 构造方法
     * 
     * @param builder
     * @param dialog
     */
    NegativeButtonListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Unlike the dismiss variant, this leaves the dialog open unless the callback closes it.
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }

}
