/*
 * Failure listener for the SMS code widget; any failure message sends the user to the payment
 * failure screen, which shows that message.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.listener.OnFailListener;

class VerifySmsCodeListener implements OnFailListener {
	final VerifySmsFragment fragment;

	VerifySmsCodeListener(VerifySmsFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onFail(String message) {
		this.fragment.navigateTo(PayFailFragment.newInstance(message));
	}
}
