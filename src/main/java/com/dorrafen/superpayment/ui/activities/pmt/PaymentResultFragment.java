/*
 * Shows the outcome screen of a finished payment. On creation it reports a paid status through
 * TradeStatusUtil and reads the cached user record. initViews then fills the trade name, formatted
 * amount, seller, order number and current time from the cached trade_info entry. The title bar's
 * right button goes through ResultClickListener to onFinishClicked, which either closes the host
 * activity or first shows a FinishDialog for a user with no stored preference key and a micro-pay
 * status other than "1". Back presses always close the host activity.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.widget.TextView;

import com.dorrafen.cache.DataCache;
import com.dorrafen.dialog.FinishDialog;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.FormatUtil;
import com.dorrafen.superpayment.utils.PreferencesUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaymentResultFragment extends BaseActivityFragment {

	private TradeInfo tradeInfo;

	private TitleBar titleBar;// 标题

	private TextView productNameView;

	private TextView amountView;

	private TextView sellerNameView;

	private TextView tradeNoView;

	private TextView timeView;

	private TextView  statusView;

	/**
	 * Read in onCreate from the shared cache; it stays null when no user_info entry was cached,
	 * and then the finish button closes the page without a dialog.
	 */
	UserInfo userInfo;

	public static PaymentResultFragment newInstance() {
		return new PaymentResultFragment();
	}

	/**
	 * 点击完成：结束页面，或在满足条件时显示弹框
	 */
	final void onFinishClicked() {
		//没有用户信息则直接结束页面
		if(userInfo == null){
			getActivity().finish();
		}
		else {
			String isSetPwd = userInfo.getMicroPayStatus();
			// The dialog appears only when both conditions hold: no preference entry exists under
			// this user id and the micro-pay status is not the string "1". For example, status "0"
			// with no key shows the dialog, while status "1" closes the page.
			if (!PreferencesUtil.hasKey(userInfo.getUserId()) && !isSetPwd.equals("1")) {
				showExitDialog();
			} else {
				getActivity().finish();
			}
		}
	}

	private void showExitDialog(){
		final FinishDialog exitDialog = new FinishDialog(getActivity());
		Window window = exitDialog.getWindow();
		// Clears the window background so only the dialog's own layout is drawn.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		exitDialog.setChoiceListener(new PaymentPwdDialogListener(this,exitDialog));

		exitDialog.show();
	}

	@Override
	public boolean handleBackPressed() {
		getActivity().finish();
		// Returning true marks the back event as consumed after the activity has been asked to
		// finish.
		return true;
	}

	@Override
	public void initViews() {
		setContentLayout(R.layout.sp_pmt_resultsuccess_factivity);

		// initViews reads fields from this entry below, so a trade_info object must already be
		// cached before the fragment builds its views.
		tradeInfo = (TradeInfo) DataCache.getInstance().get("trade_info");

		titleBar = (TitleBar) findView(R.id.sp_pmt_resultsuccess_factivity_titlebar);
		productNameView = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_productname_tv);
		amountView = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_amount_tv);
		sellerNameView = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_sellername_tv);
		tradeNoView = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_tradeno_tv);
		timeView = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_time_tv);
		statusView = (TextView) findView(R.id.sp_pmt_resultsuccess_factivity_status_tv);

		titleBar.setTitleText(R.string.sp_pmt_trade_result_info);
		titleBar.setRightText(R.string.sp_finish);
		titleBar.setLeftTextVisible(false);
		titleBar.setRightOnClickListener(new ResultClickListener(this));

		productNameView.setText(tradeInfo.getTradeName());

		String amount = FormatUtil.formatAmount(tradeInfo.getTradeAmount());
		// The formatted amount gets the yuan sign and a space in front, so a formatted "12.50" is
		// shown as "¥ 12.50".
		amountView.setText(String.format("¥ %s", amount));

		sellerNameView.setText(tradeInfo.getSellerName());
		tradeNoView.setText(tradeInfo.getOutOrderNo());

		// The displayed time is the device clock when the view is built, formatted as
		// year-month-day and 24-hour hours:minutes:seconds; it is not taken from the trade.
		Date date=new Date();
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time=format.format(date);
		timeView.setText(time);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reported on creation, before any view is built, so the paid status is signalled even if
		// the user never presses finish.
		TradeStatusUtil.tradePaySuccess(getActivity());

		userInfo = (UserInfo) DataCache.getInstance().get("user_info");
	}
}
