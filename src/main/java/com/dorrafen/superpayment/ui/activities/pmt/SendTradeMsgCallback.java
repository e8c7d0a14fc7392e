/*
 * After the trade SMS request succeeds, moves to VerifySmsFragment with the chosen payment type
 * and the password, which is null on the password-free path.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.http.RequestCallback;
import com.dorrafen.superpayment.model.SendMassTradeMsgResult;

class SendTradeMsgCallback extends RequestCallback<SendMassTradeMsgResult> {
	final PaymentFragment fragment;
	final String password;

	SendTradeMsgCallback(PaymentFragment fragment, Context context, String password) {
		super(context);
		this.fragment = fragment;
		this.password = password;
	}

	@Override public void onSuccess(SendMassTradeMsgResult result) {
		super.onSuccess(result);
		this.fragment.navigateTo(VerifySmsFragment.newInstance(this.fragment.paymentType, this.password));
	}
}
