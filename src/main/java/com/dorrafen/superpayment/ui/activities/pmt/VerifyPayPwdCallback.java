/*
 * Second step of card unbinding: once the server accepts the password from VerifyPayPwdFragment,
 * it asks the fragment to send the unbind request.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;

class VerifyPayPwdCallback extends RequestCallback<VerifyPayPwdResult> {
	final VerifyPayPwdFragment fragment;

	VerifyPayPwdCallback(VerifyPayPwdFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override public void onFailure(ApiError exception) {
		super.onFailure(exception);
	}

	@Override public void onSuccess(VerifyPayPwdResult result) {
		super.onSuccess(result);
		this.fragment.unsignCard();
	}
}
