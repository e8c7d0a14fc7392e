/*
 * Click handler that starts the password check and micro pay update through
 * NoPwdPaymentFragment.verifyAndUpdateMicroPay on each tap.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class NoPwdNextClickListener implements View.OnClickListener {
	final NoPwdPaymentFragment fragment;

	NoPwdNextClickListener(NoPwdPaymentFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onClick(View v) {
		this.fragment.verifyAndUpdateMicroPay();
	}
}
