/*
 * Click listener that closes the helper's current dialog when a cancel button is pressed.
 */
package com.velbelix.agricul.dialog;

import android.view.View;

/**
 * 对话框取消按钮点击事件
 */
class CancelClickListener implements View.OnClickListener {
	final DialogHelper helper;

	CancelClickListener(DialogHelper inHelper) {
		helper = inHelper;
	}

	@Override
	public void onClick(View view) {
		helper.dismissDialog();
	}
}
