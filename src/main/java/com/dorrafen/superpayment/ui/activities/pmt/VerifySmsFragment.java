/*
 * Last step of the large-trade path, where the user enters the SMS code and pays. The payment type
 * and password come from SendTradeMsgCallback as arguments and are read back in onCreate. The code
 * widget is an embedded CaptchaFragment, and onActivityCreated fills the tip text with the
 * partner's base amount and the masked phone number. verifyAndPay checks the code, then calls
 * PaymentUtil.pay with trade and user read fresh from the cache, and VerifySmsPayCallback picks
 * the next screen.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.PaymentType;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.FormatUtil;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtil;
import com.dorrafen.captcha.CaptchaFragment;

public class VerifySmsFragment extends BaseActivityFragment {
	private TitleBar titleBar;
	private TextView tipView;
	private Button payButton;
	private CaptchaFragment verifyCodeFragment;
	private PaymentType paymentType;
	/**
	 * Null when the trade came through the password-free branch of PaymentFragment.prepareForPay.
	 */
	private String password;

	public static VerifySmsFragment newInstance(PaymentType paymentType, String password) {
		VerifySmsFragment fragment = new VerifySmsFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("paymentType", paymentType);
		bundle.putString("password", password);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override public void initView() {
		setContentView(R.layout.sp_pmt_verifybigmoneysms_factivity);
		titleBar = (TitleBar) findView(R.id.sp_pmt_verifybigmoneysms_factivity_titlebar);
		tipView = (TextView) findView(R.id.sp_pmt_verifybigmoneysms_factivity_tip_tv);
		initVerifyCodeFragment();
		payButton = (Button) findView(R.id.sp_pmt_verifybigmoneysms_factivity_pay_btn);
		titleBar.setTitleText("交易验证");
		payButton.setOnClickListener(new VerifySmsPayClickListener(this));
	}

	@Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		String phoneNum = null;
		UserInfo userInfo = (UserInfo) DataCache.getInstance().get("user_info");
		// A missing user leaves the phone number null when it is masked.
		if (userInfo != null) {
			phoneNum = userInfo.getMobileNo();
		}
		String phone = PayCheckUtil.maskPhoneNumber(phoneNum);
		QueryPartnerConfig partnerConfig =
			(QueryPartnerConfig) DataCache.getInstance().get("partnerConfig");
		// Without cached partner config, the tip shows "0.00" as the amount.
		String amountStr = partnerConfig != null ? FormatUtil.formatAmount(partnerConfig.getBaseAmount()) : "0.00";
		// The format string takes the amount first and the masked phone second.
		tipView.setText(String.format(getResString(R.string.sp_pmt_verifybigmoneysms_tip), amountStr, phone));
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		this.paymentType = (PaymentType) bundle.getSerializable("paymentType");
		this.password = bundle.getString("password");
	}

	private void initVerifyCodeFragment() {
		// verifyAndPay relies on verifyCodeFragment, so the fragment must be attached when
		// initView runs.
		if (getActivity() == null) {
			return;
		}
		FragmentManager fragmentManager = getChildFragmentManager();
		this.verifyCodeFragment = CaptchaFragment.forBigTrade();
		// Set before commit, so a failure reported by the widget leads to PayFailFragment.
		this.verifyCodeFragment.setOnFailListener(new VerifySmsCodeListener(this));
		fragmentManager.beginTransaction().replace(R.id.sp_pmt_verifybigmoneysms_factivity_verfiy_fl, verifyCodeFragment)
			.commit();
	}

	final void verifyAndPay() {
		// An empty code and a code rejected by isSixDigitCode each stop with their own toast;
		// nothing is sent.
		if (TextUtils.isEmpty(this.verifyCodeFragment.getVerifyCode())) {
			ToastUtil.showToast(getContext(), getResString(R.string.sp_toast_noverifycode));
		} else if (!PayCheckUtil.isSixDigitCode(this.verifyCodeFragment.getVerifyCode())) {
			ToastUtil.showToast(getActivity(), this.getResString(R.string.sp_toast_invalidate_verifycode));
		} else {
			// Trade and user are read at payment time rather than stored, so they reflect the
			// cache when the button is tapped.
			TradeInfo tradeInfo = (TradeInfo) DataCache.getInstance().get("trade_info");
			UserInfo userInfo = (UserInfo) DataCache.getInstance().get("user_info");
			String smsCode = this.verifyCodeFragment.getVerifyCode();
			PaymentUtil
				.pay(getContext(), tradeInfo, userInfo, this.paymentType, smsCode, this.password,
					new VerifySmsPayCallback(this));
		}
	}
}
