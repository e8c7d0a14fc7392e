/*
 * Maps the three payment outcomes to screens: success to the result page, failure to the failure
 * page with its message, and onFinished to the processing page.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.superpayment.utils.PaymentCallback;

class VerifySmsPayCallback implements PaymentCallback {
	final VerifySmsFragment fragment;

	VerifySmsPayCallback(VerifySmsFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onSuccess() {
		this.fragment.navigateTo(PaymentResultFragment.newInstance());
	}

	@Override public void onFailure(String errorMsg) {
		this.fragment.navigateTo(PayFailFragment.newInstance(errorMsg));
	}

	@Override public void onFinished() {
		this.fragment.navigateTo(PayProcessingFragment.newInstance());
	}
}
