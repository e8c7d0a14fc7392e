/*
 * Used for the neutral button when no neutral listener was given, so that a click only dismisses
 * the dialog.
 */
package com.dorrafen.dialog;

import android.view.View;

/**
 * 取消 点击事件
 */
class NeutralDismissListener implements View.OnClickListener {
    final DialogBuilder builder;
    final CustomDialog  dialog;

    /**
     * 构造方法
     * 
     * @param builder
     * @param dialog
     */
    NeutralDismissListener(DialogBuilder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
