/*
 * Forwards a click on the forget-password view to the dialog's ForgetPasswordListener, which must
 * be set before that click.
 */
package com.dorrafen.dialog;

import android.view.View;

class ForgetClickListener implements View.OnClickListener {
	final PasswordDialog dialog;

	ForgetClickListener(PasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		//点击忘记密码，通知监听者
		dialog.forgetPasswordListener.onForgetPassword();
	}
}
