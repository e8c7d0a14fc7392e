/*
 * Handles the forgotten-password link in PaymentFragment's password dialog: it closes the dialog
 * and opens card selection, passing PaymentFragment's class along.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.dialog.ForgetPasswordListener;
import com.dorrafen.dialog.PasswordDialog;
import com.dorrafen.pwdsettings.ChooseBindCardActivity;

class PaymentTypeDialogCallback implements ForgetPasswordListener {
	final PaymentFragment fragment;
	final PasswordDialog dialog;

	PaymentTypeDialogCallback(PaymentFragment fragment, PasswordDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override public void onForgetPassword() {
		this.dialog.dismiss();
		this.fragment.navigateTo(ChooseBindCardActivity.newInstance(PaymentFragment.class));
	}
}
