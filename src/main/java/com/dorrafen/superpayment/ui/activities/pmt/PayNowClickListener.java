/*
 * Click handler for the pay button; each tap runs PaymentFragment.prepareForPay.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class PayNowClickListener implements View.OnClickListener {
	final PaymentFragment fragment;

	PayNowClickListener(PaymentFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onClick(View v) {
		this.fragment.prepareForPay();
	}
}
