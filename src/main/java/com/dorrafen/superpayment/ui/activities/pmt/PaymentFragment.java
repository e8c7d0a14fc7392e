/*
 * Main payment screen: it shows the trade amount, embeds trade details and payment type selection
 * as child fragments, and routes the pay button into one of three paths. prepareForPay chooses
 * between requesting a trade SMS with no password, paying directly, or asking for the password in
 * a dialog; a verified password then leads again to SMS or direct payment through
 * PaymentPwdVerifyCallback. The package-visible fields hold the cached partner config, trade, user
 * and chosen payment type so those callbacks can read them, so prepareForPay must store
 * paymentType before any of them run.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.api.BigTradeSmsApi;
import com.dorrafen.api.VerifyPayPwdApi;
import com.dorrafen.cache.DataCache;
import com.dorrafen.dialog.DialogBuilder;
import com.dorrafen.dialog.PasswordDialog;
import com.dorrafen.log.AppLog;
import com.dorrafen.paymentselect.PaymentTypeFragment;
import com.dorrafen.paymentselect.TradeInfoFragment;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.PaymentType;
import com.dorrafen.superpayment.model.QueryBindCard;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.FormatUtil;
import com.dorrafen.superpayment.utils.PayCheckUtil;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtil;

public class PaymentFragment extends BaseActivityFragment {

	/**
	 * Set by prepareForPay once a card-backed payment type is chosen; SendTradeMsgCallback and
	 * PaymentPwdVerifyCallback read it later.
	 */
	PaymentType paymentType;
	UserInfo userInfo;
	QueryPartnerConfig partnerConfig;
	TradeInfo tradeInfo;
	private TitleBar titleBar;
	private TradeInfoFragment tradeInfoFragment;
	private PaymentTypeFragment pmtTypeFragment;
	private TextView amountView;
	private Button payButton;
	private QueryBindCard bindCard;

	public static PaymentFragment newInstance() {
		return new PaymentFragment();
	}

	@Override public void initView() {
		setContentView(R.layout.sp_pmt_payment_fragment);
		titleBar = (TitleBar) findView(R.id.sp_pmt_payment_fragment_title_titlebar);
		// Child fragments go in before the views are looked up; if the fragment is not attached
		// yet both are skipped and pmtTypeFragment stays null.
		initTradeInfoFragment();
		initPmtTypeFragment();
		amountView = (TextView) findView(R.id.sp_pmt_payment_fragment_amount_tv);
		payButton = (Button) findView(R.id.sp_pmt_payment_fragment_payNow_btn);
		titleBar.setTitleText(R.string.sp_pmt_tradeInfo_label);
		titleBar.setRightDrawable(R.drawable.sp_ic_setting);
		titleBar.setRightOnClickListener(new TitleRightClickListener(this));
		payButton.setOnClickListener(new PayNowClickListener(this));
	}

	@Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// All four values are copied from the cache once, when the activity is created, and the
		// trade amount is shown right away.
		partnerConfig = (QueryPartnerConfig) DataCache.getInstance().get("partnerConfig");
		tradeInfo = (TradeInfo) DataCache.getInstance().get("trade_info");
		userInfo = (UserInfo) DataCache.getInstance().get("user_info");
		bindCard = (QueryBindCard) DataCache.getInstance().get("bindCard");
		amountView.setText("￥" + FormatUtil.formatAmount(tradeInfo.getTradeAmount()));
	}

	final void prepareForPay() {
		// Unlike the other fields, the user is read again on every tap, so a user_info entry
		// written after the screen opened is used.
		userInfo = (UserInfo) DataCache.getInstance().get("user_info");
		// Without partner config or trade data the whole activity is closed.
		if (partnerConfig == null || tradeInfo == null) {
			getActivity().finish();
			return;
		}

		if (userInfo == null) {
			AppLog.debug("PaymentActivityFragment", "prepareForPay: 用户未注册");
			ToastUtil.showToast(getContext(), R.string.sp_toast_nobindcard);
		} else if (PayCheckUtil.isTradeWaitingPay(this.tradeInfo)) {
			PaymentType paymentType = this.pmtTypeFragment.getPaymentType();
			// No selection, or a selection without a card: the toast asks the user to bind a card
			// when the cached card list is missing or empty, and to pick a payment method when
			// cards exist.
			if (paymentType == null || paymentType.getBindCard() == null) {
				if (bindCard == null || bindCard.getCardList() == null || bindCard.getCardList().size() == 0) {
					ToastUtil.showToast(getContext(), getResString(R.string.sp_toast_bindcardfirst));
				} else {
					ToastUtil.showToast(getContext(), getResString(R.string.sp_toast_choosepayway));
				}
			} else {
				this.paymentType = paymentType;
				// Big trades go through SMS verification, micro pay skips the password, else the password is asked for
				if (PayCheckUtil.isAmountWithinLimit(this.tradeInfo, this.partnerConfig) && PayCheckUtil.isMicroPayAllowed(this.userInfo, this.tradeInfo)) {
					requestSmsVerify(this.tradeInfo.getTradeNo(), this.userInfo.getUserId(), paymentType.getBindCard().getPactNo(), null);
				} else if (PayCheckUtil.isMicroPayAllowed(this.userInfo, this.tradeInfo)) {
					submitPayment(null, paymentType, null);
				} else {
					showPaymentTypeDialog();
				}
			}
		}
	}

	final void requestSmsVerify(String tradeNo, String userId, String pactNo, String pwd) {
		// Sends the trade number and user id; pwd is kept in the callback so the SMS screen can
		// pay with it, and it is null on the password-free path.
		BigTradeSmsApi
			.confirmBigTradeSms(tradeNo, userId, new SendTradeMsgCallback(this, getContext(), pwd));
	}

	final void showPaymentTypeDialog() {
		final PasswordDialog dialog = new PasswordDialog(getContext());
		// A color value of 0 is fully transparent, so only the dialog's own layout shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setForgetPasswordListener(new PaymentTypeDialogCallback(this, dialog));
		dialog.setPasswordListener(new PaymentTypeDialogPwdCallback(this, dialog));
		dialog.show();
	}

	void verifyPayPwd(String pwd) {
		// A null or empty password and a missing user are rejected with exceptions, not with a
		// message to the user.
		if (pwd == null || pwd.length() == 0) {
			throw new IllegalArgumentException();
		}
		if (userInfo == null) {
			throw new IllegalStateException();
		}
		// Only the encrypted copy goes to the server; the plain pwd is kept in the callback and
		// passed on to SMS or payment after success.
		String encryptedPwd = PayCheckUtil.encryptWithUserKey(pwd);
		String userId = userInfo.getUserId();
		VerifyPayPwdApi.verifyPayPwd(encryptedPwd, userId, "INNER", new PaymentPwdVerifyCallback(this, getContext(), pwd));
	}

	void submitPayment(String smsCode, PaymentType paymentType, String password) {
		// Throws unless a card-backed payment type, the trade and the user are all present.
		if (paymentType == null || paymentType.getBindCard() == null) {
			throw new IllegalArgumentException();
		}
		if (tradeInfo == null || userInfo == null) {
			throw new IllegalStateException();
		}
		PaymentUtil
			.pay(getContext(), tradeInfo, userInfo, this.paymentType, smsCode, password,
				new PaymentResultNavigator(this));
	}

	void showVerifyErrorDialog(String code, String msg) {
		String str1 = getResString(R.string.sp_pmt_dialog_fgtpwd);
		String str2;
		// Only the THREE_TIMES_ERROR code swaps the negative button label from retry to close; the
		// code is also handed to the retry listener.
		if ("THREE_TIMES_ERROR".equals(code)) {
			str2 = getResString(R.string.sp_pmt_dialog_close);
		} else {
			str2 = getResString(R.string.sp_pmt_dialog_retry);
		}
		new DialogBuilder(getContext()).setMessage(msg)
			.setPositiveButton(str1, new ErrorDialogCloseListener(this))
			.setNegativeButton(str2, new ErrorDialogRetryListener(this, code)).create().show();
	}

	private void initTradeInfoFragment() {
		if (getActivity() == null) {
			return;
		}
		FragmentManager fragmentManager = getChildFragmentManager();
		tradeInfoFragment = new TradeInfoFragment();
		// replace rather than add, so running initView again swaps the child instead of stacking a
		// second one.
		fragmentManager.beginTransaction().replace(R.id.sp_pmt_payment_fragment_tradeInfoContainer_fl, tradeInfoFragment)
			.commit();
	}

	private void initPmtTypeFragment() {
		if (getActivity() == null) {
			return;
		}
		pmtTypeFragment = PaymentTypeFragment.newInstance();
		getChildFragmentManager().beginTransaction().replace(R.id.sp_pmt_payment_fragment_pmtTypeChooseContainer_fl, pmtTypeFragment)
			.commit();
	}
}
