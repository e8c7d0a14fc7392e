/*
 * Click handler that forwards taps on the forgotten-password link to
 * NoPwdPaymentFragment.forgetPassword.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class NoPwdForgetClickListener implements View.OnClickListener {
	final NoPwdPaymentFragment fragment;

	NoPwdForgetClickListener(NoPwdPaymentFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onClick(View v) {
		this.fragment.forgetPassword();
	}
}
