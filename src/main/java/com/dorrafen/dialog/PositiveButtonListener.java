/*
 * Click handler for the positive button, used when the builder has a positive listener. On each
 * click it passes the dialog and BUTTON_POSITIVE to that listener.
 */
package com.dorrafen.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * 确定 点击事件
 */
class PositiveButtonListener implements View.OnClickListener {
    final DialogBuilder builder;
    final CustomDialog  dialog;

    /**
     * 构造方法
     * 
     * @param builder
     * @param dialog
     */
    PositiveButtonListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Unlike the dismiss variant, this leaves the dialog open unless the callback closes it.
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

}
