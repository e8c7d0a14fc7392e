/*
 * Handles the password-recovery reply: on success it toasts the server message and finishes
 * FindPwdActivity, and on error it toasts the message and returns what the base ResponseCallback
 * decides.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;

/**
 * 密码找回回调
 */
class FindPwdCallback extends ResponseCallback<String>{
	final FindPwdActivity activity;
	FindPwdCallback(FindPwdActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSuccess(String data, String messgae) {
		activity.showToast(messgae);
		activity.finish();
	}
	@Override
	public boolean onError(int code, String message) {
		activity.showToast(message);
		return super.onError(code, message);
	}
}
