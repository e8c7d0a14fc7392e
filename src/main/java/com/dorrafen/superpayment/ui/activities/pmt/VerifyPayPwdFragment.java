/*
 * Password check that guards the unbinding of a bank card. The card's pact number comes in as an
 * argument. Next verifies the encrypted password, VerifyPayPwdCallback then calls unsignCard, and
 * UnSignCallback drops the card from the cache. The forgotten-password link clears the field and
 * opens card selection.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.api.UnbindCardApi;
import com.dorrafen.api.VerifyPayPwdApi;
import com.dorrafen.cache.DataCache;
import com.dorrafen.pwdsettings.ChooseBindCardActivity;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.ToastUtil;

public class VerifyPayPwdFragment extends BaseActivityFragment {
	private TitleBar titleBar;
	private EditText pwdEdit;
	private TextView forgetPwdView;
	private Button nextButton;
	private UserInfo userInfo;
	/**
	 * Package-visible so UnSignCallback can match it against the cached cards.
	 */
	String pactNo;

	@Override public void initView() {
		setContentView(R.layout.sp_pmt_verifypmtpwd_cardmgr_factivity);
		// Read in initView, so the fragment must be created through newInstance for the key to
		// exist.
		pactNo = getArguments().getString("PACTNO");
		titleBar = (TitleBar) findView(R.id.sp_pmt_verifypmtpwd_forcardmgr_activity_titlebar);
		pwdEdit = (EditText) findView(R.id.sp_pmt_verifypmtpwd_forcardmgr_pwd_et);
		forgetPwdView = (TextView) findView(R.id.sp_pmt_verifypmtpwd_forcardmgr_fgtpwd_tv);
		nextButton = (Button) findView(R.id.sp_pmt_verifypmtpwd_forcardmgr_activity_next_btn);
		forgetPwdView.setOnClickListener(new VerifyPwdForgetClickListener(this));
		nextButton.setOnClickListener(new VerifyPwdNextClickListener(this));
		this.userInfo = (UserInfo) DataCache.getInstance().get("user_info");
		// With no cached user, only a toast is shown and the title stays unset.
		if (userInfo == null) {
			ToastUtil.showToast(getContext(), getResString(R.string.sp_toast_noneuserinfo));
		} else {
			titleBar.setTitleText("银行卡管理");
		}
	}

	final void forgetPassword() {
		pwdEdit.setText("");
		navigateTo(ChooseBindCardActivity.newInstance(getClass()));
	}

	final void verifyPwd() {
		if (TextUtils.isEmpty(pwdEdit.getText())) {
			ToastUtil.showToast(getContext(), getResString(R.string.sp_toast_nopmtpwd));
		} else {
			String userId = this.userInfo.getUserId();
			String payPwd = PayCheckUtil.encryptWithUserKey(this.pwdEdit.getText().toString());
			// The literal "INNER" is passed through unchanged, as PaymentFragment also does.
			VerifyPayPwdApi
				.verifyPayPwd(payPwd, userId, "INNER", new VerifyPayPwdCallback(this, getActivity()));
		}
	}

	public static VerifyPayPwdFragment newInstance(String pactNo) {
		VerifyPayPwdFragment fragment = new VerifyPayPwdFragment();
		Bundle bundle = new Bundle();
		bundle.putString("PACTNO", pactNo);
		fragment.setArguments(bundle);
		return fragment;
	}

	final void unsignCard() {
		String userId = this.userInfo.getUserId();
		// The field is read and encrypted again here, so its text must still match what verifyPwd
		// sent when the verification callback arrives.
		String encryptedPwd = PayCheckUtil.encryptWithUserKey(this.pwdEdit.getText().toString());
		UnbindCardApi
			.unbindCard(pactNo, encryptedPwd, userId, new UnSignCallback(this));
	}
}
