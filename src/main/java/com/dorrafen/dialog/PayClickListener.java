/*
 * Handles the pay button of a PasswordDialog.
 */
package com.dorrafen.dialog;

import android.text.TextUtils;
import android.view.View;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.ToastUtil;

class PayClickListener implements View.OnClickListener {
	final PasswordDialog dialog;

	PayClickListener(PasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// 未输入密码时提示，否则回调并关闭
		if(TextUtils.isEmpty(dialog.passwordInput.getText())){
			ToastUtil.showToast(dialog.getContext(), R.string.sp_toast_nopmtpwd);
		}else {
			// The listener gets the text before dismiss, so it runs while the dialog is still
			// showing.
			dialog.passwordListener.onPasswordEntered(dialog.passwordInput.getText().toString());
			dialog.dismiss();
		}
	}
}
