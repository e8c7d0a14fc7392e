/*
 * Click listener for the city picker's cancel button; it closes the helper's current dialog
 * through dismissDialog.
 */
package com.velbelix.agricul.dialog;

import android.view.View;

/**
 * 选择城市dialog取消按钮点击事件
 */
class CityCancelClickListener implements View.OnClickListener{
    final DialogHelper helper;

    CityCancelClickListener(DialogHelper inHelper){
        helper = inHelper;
    }

    @Override
    public void onClick(View v) {
        helper.dismissDialog();
    }
}
