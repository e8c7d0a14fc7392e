/*
 * Click handler for the neutral button, used when the builder has a neutral listener. On each
 * click it passes the dialog and BUTTON_NEUTRAL to that listener.
 */
package com.dorrafen.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * neutral按钮 点击事件
 */
class NeutralButtonListener implements View.OnClickListener {
    final DialogBuilder builder;
    final CustomDialog  dialog;

    /**
     * 构造方法
     * 
     * @param builder
     * @param dialog
     */
    NeutralButtonListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Unlike the dismiss variant, this leaves the dialog open unless the callback closes it.
        builder.neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
    }

}
