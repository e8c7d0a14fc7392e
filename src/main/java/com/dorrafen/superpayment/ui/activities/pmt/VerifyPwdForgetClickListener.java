/*
 * Click handler that forwards taps on the forgotten-password link to
 * VerifyPayPwdFragment.forgetPassword.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class VerifyPwdForgetClickListener implements View.OnClickListener {
	final VerifyPayPwdFragment fragment;

	VerifyPwdForgetClickListener(VerifyPayPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onClick(View v) {
		this.fragment.forgetPassword();
	}
}
