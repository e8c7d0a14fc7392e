/*
 * Handles a successful micro pay update sent from NoPwdPaymentFragment by writing the new status,
 * limit and password into the shared data cache, then closing the screen with an OK result. The
 * status, user object and password come in through the constructor; the limit is read from the
 * fragment when the response arrives.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.app.Activity;
import android.content.Context;

import com.dorrafen.cache.DataCache;
import com.dorrafen.config.AppConfig;
import com.dorrafen.http.RequestCallback;
import com.dorrafen.superpayment.model.UpdateMicroPayResult;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.utils.PreferencesUtil;

class MicroPayUpdateCallback extends RequestCallback<UpdateMicroPayResult> {
	final NoPwdPaymentFragment fragment;
	final UserInfo userInfo;
	final String microPayStatus;
	final String password;

	MicroPayUpdateCallback(NoPwdPaymentFragment fragment, Context context, UserInfo userInfo,
		String microPayStatus, String password) {
		super(context);
		this.fragment = fragment;
		this.userInfo = userInfo;
		this.microPayStatus = microPayStatus;
		this.password = password;
	}

	@Override public void onSuccess(UpdateMicroPayResult result) {
		super.onSuccess(result);
		AppConfig.enabled = false;
		this.userInfo.setMicroPayStatus(this.microPayStatus);
		this.userInfo.setMicroMaxAmount(this.fragment.money);
		// The same cached user object is changed and stored back, so screens that read user_info
		// later see the new status and limit.
		DataCache.getInstance().put("user_info", this.userInfo);
		// Holds whatever the fragment passed in, which verifyAndUpdateMicroPay supplies already
		// encrypted.
		DataCache.getInstance().put("PAY_PASSWORD", this.password);
		this.fragment.hideSoftInput();
		PreferencesUtil.storePasswordTime(System.currentTimeMillis());
		this.fragment.setResultCode(Activity.RESULT_OK);
		this.fragment.forwardResultIfStackEmpty();
	}
}
