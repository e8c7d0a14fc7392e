package com.dorrafen.superpayment.ui.activities.pmt;

import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.UnSignResult;

/**
 * After a successful unbind, control goes back through forwardResultIfStackEmpty.
 */
class UnSignCallback extends RequestCallback<UnSignResult> {
	final VerifyPayPwdFragment fragment;

	UnSignCallback(VerifyPayPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onFailure(ApiError exception) {
		super.onFailure(exception);
	}

	@Override public void onSuccess(UnSignResult result) {
		super.onSuccess(result);
		this.fragment.forwardResultIfStackEmpty();
	}
}
