/*
 * Receives the password typed into PaymentFragment's dialog, closes the dialog, and starts server
 * verification through verifyPayPwd.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.PasswordDialog;
import com.dorrafen.dialog.PasswordListener;

class PaymentTypeDialogPwdCallback implements PasswordListener {
	final PaymentFragment fragment;
	final PasswordDialog dialog;

	PaymentTypeDialogPwdCallback(PaymentFragment fragment, PasswordDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override public void onPasswordEntered(String pwd) {
		this.dialog.dismiss();
		this.fragment.verifyPayPwd(pwd);
	}
}
