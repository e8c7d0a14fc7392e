/*
 * Continues payment after the server accepts the password typed into PaymentFragment's dialog, and
 * turns a wrong-password failure into a retry dialog.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.http.RequestCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;
import com.dorrafen.superpayment.utils.PayCheckUtil;

class PaymentPwdVerifyCallback extends RequestCallback<VerifyPayPwdResult> {
	final PaymentFragment fragment;
	final String password;

	PaymentPwdVerifyCallback(
		PaymentFragment fragment, Context context,
		String password) {
		super(context);
		this.fragment = fragment;
		this.password = password;
	}

	@Override public void onFailure(ApiError exception) {
		// Code 100 is a wrong password: offer retry or password reset instead of the default handling
		if (exception.getCode() != 100) {
			super.onFailure(exception);
		} else {
			// The base failure handling is skipped in this branch, so the progress indicator is
			// closed here before the dialog opens.
			dismissProgress();
			this.fragment.showVerifyErrorDialog(exception.getResultCode(), exception.getResultMessage());
		}
	}

	@Override public void onSuccess(VerifyPayPwdResult result) {
		super.onSuccess(result);
		// Same limit test as prepareForPay: within the limit the trade SMS is requested, otherwise
		// payment is submitted directly; both carry the unencrypted password.
		if (PayCheckUtil.isAmountWithinLimit(fragment.tradeInfo, fragment.partnerConfig)) {
			String tradeNo = fragment.tradeInfo.getTradeNo();
			String userId = fragment.userInfo.getUserId();
			String pactNo = fragment.paymentType.getBindCard().getPactNo();
			fragment.requestSmsVerify(tradeNo, userId, pactNo, password);
		} else {
			fragment.submitPayment(null, fragment.paymentType, password);
		}
	}
}
