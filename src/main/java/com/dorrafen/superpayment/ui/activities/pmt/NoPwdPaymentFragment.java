/*
 * Asks for the payment password before switching password-free micro payments on or off for a
 * given amount. The amount and the on/off flag arrive as arguments from newInstance and are read
 * back in onCreate. The Next button encrypts the entered password and sends it with the user id to
 * the server, and MicroPayUpdateCallback finishes the flow on success. The forgotten-password link
 * clears the field and moves to card selection instead.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.api.PettyPwdApi;
import com.dorrafen.cache.DataCache;
import com.dorrafen.pwdsettings.ChooseBindCardActivity;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.KeyboardUtil;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.ToastUtil;

public class NoPwdPaymentFragment extends BaseActivityFragment {
	/**
	 * Package-visible so MicroPayUpdateCallback can store it as the new maximum amount.
	 */
	String money;
	private TitleBar titleBar;
	private EditText pwdEdit;
	private TextView forgetPwdView;
	private Button nextButton;
	private boolean microPayEnabled;

	public static NoPwdPaymentFragment newInstance(String money, boolean microPayEnabled) {
		NoPwdPaymentFragment fragment = new NoPwdPaymentFragment();
		Bundle bundle = new Bundle();
		bundle.putString("money", money);
		bundle.putBoolean("status", microPayEnabled);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override public void initView() {
		setContentView(R.layout.sp_pmt_verifypmtpwd_nonepmtpwd_factivity);
		titleBar = (TitleBar) findView(R.id.sp_pmt_verifypmtpwd_nonepmtpwd_activity_titlebar);
		pwdEdit = (EditText) findView(R.id.sp_pmt_verifypmtpwd_nonepmtpwd_pwd_et);
		forgetPwdView = (TextView) findView(R.id.sp_pmt_verifypmtpwd_nonepmtpwd_fgtpwd_tv);
		nextButton = (Button) findView(R.id.sp_pmt_verifypmtpwd_nonepmtpwd_activity_next_btn);
		forgetPwdView.setOnClickListener(new NoPwdForgetClickListener(this));
		nextButton.setOnClickListener(new NoPwdNextClickListener(this));
		titleBar.setTitleText("支付设置");
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The argument keys must match those written in newInstance; a fragment built without
		// newInstance has no arguments, and getArguments returns null here.
		this.money = getArguments().getString("money");
		this.microPayEnabled = getArguments().getBoolean("status");
	}

	final void forgetPassword() {
		pwdEdit.setText("");
		navigateTo(ChooseBindCardActivity.newInstance(getClass()));
	}

	final void verifyAndUpdateMicroPay() {
		// An empty field only shows a toast and sends nothing.
		if (TextUtils.isEmpty(this.pwdEdit.getText())) {
			ToastUtil.showToast(getContext(), getResString(R.string.sp_toast_nopmtpwd));
		} else {
			String password = this.pwdEdit.getText().toString();
			// The user object comes from the cache, not from arguments, and is handed to the
			// callback so that same instance gets updated.
			UserInfo userInfo = (UserInfo) DataCache.getInstance().get("user_info");
			String userId = userInfo.getUserId();
			String encryptedPwd = PayCheckUtil.encryptWithUserKey(password);
			// Maps the flag to the request value: true sends "1", false sends "0".
			String microPayStatus = this.microPayEnabled ? "1" : "0";
			PettyPwdApi
				.updateMicroPay(this.money, microPayStatus, encryptedPwd, userId,
					new MicroPayUpdateCallback(this, getActivity(), userInfo, microPayStatus,
						encryptedPwd));
		}
	}

	final void hideSoftInput() {
		// The request callback can run after the fragment has left its activity, when getActivity
		// returns null.
		if (this.getActivity() != null) {
			KeyboardUtil.hideKeyboard(getActivity());
		}
	}

	@Override public boolean handleBackPressed() {
		hideSoftInput();
		return false;
	}
}
