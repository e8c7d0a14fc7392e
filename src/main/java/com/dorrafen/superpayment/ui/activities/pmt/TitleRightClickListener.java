/*
 * Click handler for the title bar's right icon; it opens the payment settings screen from
 * PaymentFragment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.pwdsettings.PaySettingsFragment;

class TitleRightClickListener implements View.OnClickListener {
	final PaymentFragment fragment;

	TitleRightClickListener(PaymentFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onClick(View v) {
		this.fragment.navigateTo(PaySettingsFragment.newInstance());
	}
}
