/*
 * Click handler for the pay button on the SMS screen; each tap runs
 * VerifySmsFragment.verifyAndPay.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class VerifySmsPayClickListener implements View.OnClickListener {
	final VerifySmsFragment fragment;

	VerifySmsPayClickListener(VerifySmsFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onClick(View v) {
		fragment.verifyAndPay();
	}
}
