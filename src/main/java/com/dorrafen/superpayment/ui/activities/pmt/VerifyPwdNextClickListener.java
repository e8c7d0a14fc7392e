/*
 * Click handler that starts password verification for card unbinding through
 * VerifyPayPwdFragment.verifyPwd.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class VerifyPwdNextClickListener implements View.OnClickListener {
	final VerifyPayPwdFragment fragment;

	VerifyPwdNextClickListener(VerifyPayPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onClick(View v) {
		this.fragment.verifyPwd();
	}
}
