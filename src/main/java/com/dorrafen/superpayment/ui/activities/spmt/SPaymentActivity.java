/*
 * Runs the payment-channel chooser. onCreate reads the cached trade, builds the channel list from
 * the cached partner configuration and preselects the first row. Selecting a row sets payMethod,
 * and the next button calls pay. For bank cards, pay opens PaymentActivity, either directly or
 * after a user lookup; for Union or WeChat it submits an order whose cached result goes to the
 * matching plugin launcher. Each path ends either in onActivityResult or in an error branch; both
 * report a status through TradeStatusUtil and finish the activity.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.adapter.PayTypeAdapter;
import com.dorrafen.api.FastPayApi;
import com.dorrafen.cache.DataCache;
import com.dorrafen.widget.LoadingDialog;
import com.dorrafen.log.AppLog;
import com.dorrafen.presenter.UserInfoLoader;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SuperPaymentPlugin;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.PayBankOrderInfo;
import com.dorrafen.superpayment.model.QueryPartnerConfig;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.ui.activities.BaseHalfActivity;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.FormatUtil;
import com.dorrafen.superpayment.utils.ToastUtil;
import com.dorrafen.superpayment.utils.TradeStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SPaymentActivity extends BaseHalfActivity {
	private TitleBar titleBar;// 标题
	private TextView productNameView;
	private RelativeLayout productNameLayout;
	private ListView channelList;
	private TextView amountView;
	private Button nextButton;

	private PayTypeAdapter adapter;
	/**
	 * Shared with PayTypeAdapter, which is built on this same list, so entries added in
	 * loadPayChannels appear once notifyDataSetChanged runs.
	 */
	private List<PayChannelItem> payChannels = new ArrayList<PayChannelItem>();
	private String tradeNo;
	private TradeInfo tradeInfo;
	private UserInfoLoader payTask;

	private QueryPartnerConfig partnerConfig;

	/**
	 * Holds the label of the chosen channel. pay and PayResultCallback compare against these exact
	 * labels, so the labels in loadPayChannels, selectPayChannel and pay must stay identical.
	 */
	String payMethod;

	private void startPayment() {
		// With no cached userType the bank-card page opens at once; otherwise the user is loaded
		// first, and UserQueryCallback decides whether to open the page.
		String userType = (String) DataCache.getInstance().get("userType");
		if (userType == null) {
			Intent intent = new Intent(this, PaymentActivity.class);
			// Request code 100 is one of the three codes onActivityResult accepts, and
			// UserQueryCallback uses the same code.
			startActivityForResult(intent, 100);
		} else {
			LoadingDialog loading = new LoadingDialog(this);
			// The loader gets a null first argument, a callback that opens the payment page on
			// success, and a progress control that shows and hides the loading dialog around the
			// lookup.
			payTask = new UserInfoLoader(
					null,
					new UserQueryCallback(
							this),
					new PaymentLoadingCallback(this,loading));
			payTask.loadUser();
		}
	}


	final void selectPayChannel(int currPosition) {
		// The adapter highlights the row. payMethod changes only for the three known labels, so an
		// unknown name leaves the previous choice in place.
		adapter.setSelectedIndex(currPosition);
		switch (payChannels.get(currPosition).getName()) {
		case "银行卡支付":
			payMethod = "银行卡支付";
			break;
		case "银联支付":
			payMethod = "银联支付";
			break;
		case "微信支付":
			payMethod = "微信支付";
			break;
		default:

			break;
		}
	}

	private void submitOrder(String tradeNo,PayBankOrderInfo payInfo) {
		// The activity is passed twice: as the owner that receives the dispatched result and as
		// the request context.
		FastPayApi.payBankOrder(tradeNo, null, payInfo,new PayResultCallback(this,this));
	}

	private void loadPayChannels() {
		partnerConfig = (QueryPartnerConfig) DataCache.getInstance().get("partnerConfig");

		if (partnerConfig != null) {
			String operationType = partnerConfig.getPayChannel();
			// Channels are added in a fixed order (bank card, Union, WeChat), each only when its
			// token appears in the configured channel string. For example, a value containing
			// deductDebit and UNIONPLUGINPAY-WEIXIN yields bank card and then WeChat; with no
			// token present the list stays empty.
			if (operationType.contains("deductCredit") || operationType.contains("deductDebit")) {
				PayChannelItem payChannelItem = new PayChannelItem();
				payChannelItem.setName("银行卡支付");
				payChannels.add(payChannelItem);
			}
			if (operationType.contains("UNIONPLUGINPAY-UNION")) {
				PayChannelItem payChannelItem = new PayChannelItem();
				payChannelItem.setName("银联支付");
				payChannels.add(payChannelItem);
			}
			if (operationType.contains("UNIONPLUGINPAY-WEIXIN")) {
				PayChannelItem payChannelItem = new PayChannelItem();
				payChannelItem.setName("微信支付");
				payChannels.add(payChannelItem);
			}

			// Runs only when a configuration was cached; without one the list stays empty.
			adapter.notifyDataSetChanged();
		}
	}

	final void pay() {

		PayBankOrderInfo payInfo = new PayBankOrderInfo();
		// Bank cards go to the local payment flow, while Union and WeChat first submit a server
		// order and continue in PayResultCallback.
		switch (payMethod) {
		case "银行卡支付":
			startPayment();
			break;
		case "银联支付":
			payInfo.setPayChannel("UNION");
			submitOrder(tradeNo, payInfo);
			break;
		case "微信支付":
			String appId = (String) DataCache.getInstance().get("WX_APP_ID");
			// The WeChat order is sent only when a non-empty app id was cached under WX_APP_ID;
			// otherwise a toast asks for it and nothing is submitted.
			if (appId != null && !"".equals(appId)){
				payInfo.setPayChannel("WEIXIN");
				payInfo.setWxAppid(appId);
				payInfo.setDeviceType("ANDROID");
				submitOrder(tradeNo, payInfo);
			} else{
				ToastUtil.showToast(this, "请传入微信appId");
			}
			break;
		default:

			break;
		}
	}

	/**
	 * Returns true when no usable forward info was found, in which case an invalid Union query has
	 * already been reported and the activity finished. Returns false when the Union plugin was
	 * started with request code 101, whose outcome arrives in onActivityResult.
	 */
	final boolean handleUpmpResult() {
		boolean goTradeResultPage = false;

		FastPaySDKPayResult fastPaySDKPayResult = (FastPaySDKPayResult) DataCache.getInstance().get(
			"FAST_PAY_SDK_PAY_RESULT");
		if (fastPaySDKPayResult == null
			|| fastPaySDKPayResult.getForwardInfo() == null) {
			TradeStatusUtil.queryUnionInvalid(this);

			finish();
			goTradeResultPage = true;
		} else {
			String forwardInfo = fastPaySDKPayResult.getForwardInfo();
			// An empty string counts as missing, the same as null.
			if(forwardInfo!= null&&forwardInfo.length()!=0)
				SuperPaymentPlugin.startUpmpPayment(this, forwardInfo, 101);
			else{
				TradeStatusUtil.queryUnionInvalid(this);

				finish();
				goTradeResultPage = true;
			}
		}

		return goTradeResultPage;
	}

	final void startWechatPay() {
		try {
			FastPaySDKPayResult fastPaySDKPayResult = (FastPaySDKPayResult) DataCache.getInstance().get(
				"FAST_PAY_SDK_PAY_RESULT");
			if (fastPaySDKPayResult == null
				|| fastPaySDKPayResult.getForwardInfo() == null) {
				throw new IllegalStateException(
					"fastPaySDKPayResult could not be null.");
			} else {
				// The forward info is parsed as a JSON object; a parse failure lands in the catch
				// block below.
				JSONObject json = new JSONObject(fastPaySDKPayResult
					.getForwardInfo());

				// Each field falls back to null, so an absent key is caught by the check that
				// follows; settle_no is passed on but is not required.
				String appId = json.optString("req_appid", null);
				String partnerId = json.optString("req_partnerid", null);
				String prepayId = json.optString("req_prepayid", null);
				String packageValue = json.optString("req_package", null);
				String nonceStr = json.optString("req_noncestr", null);
				String timeStamp = json.optString("req_timestamp", null);
				String sign = json.optString("req_sign", null);
				String settle_no = json.optString("settle_no", null);
				if (appId == null || partnerId == null || prepayId == null
					|| packageValue == null || nonceStr == null
					|| timeStamp == null || sign == null) {
					throw new IllegalStateException(
						"appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign cound not be null");
				}
				SuperPaymentPlugin
					.startWechatPayment(this, appId, partnerId, prepayId,
						packageValue, nonceStr, timeStamp, sign, settle_no,
						102);
			}
		} catch (Exception e1) {
			// Any failure here (a missing result, a missing field or bad JSON) is logged, reported
			// as an invalid WeChat query, and ends the activity.
			AppLog.wtf("SPaymentActivity", "开启微信支付：" + e1.getMessage(), e1);

			TradeStatusUtil.queryWeixinInvalid(this);

			finish();
		}
	}

	/**
	 * 查看订单详情
	 *
	 */
	final void openTradeInfo() {
		SPaymentTradeInfoActivity.start(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only this activity's three request codes together with RESULT_OK are handled; any other
		// combination leaves the activity open.
		if ((requestCode == 100 || requestCode == 101 || requestCode == 102)
			&& resultCode == RESULT_OK) {
			// The resultCode extra leads to success for 10, processing for 11 and failure with the
			// accompanying message for 12. For -1 (the value when the extra is absent) or any
			// other number, no status is reported and the activity stays open.
			int resultCodeValue = data.getIntExtra("resultCode", -1);
			String resultMessage = data.getStringExtra("resultMessage");
			if (resultCodeValue == 11) {
				TradeStatusUtil.tradePayProcessing(this);

				finish();
			} else if (resultCodeValue == 12) {
				TradeStatusUtil.tradePayFail(this, resultMessage);

				finish();
			} else if (resultCodeValue == 10) {
				TradeStatusUtil.tradePaySuccess(this);

				finish();
			}

		}
	}

	@Override
	public void onBackPressed() {
		// Back counts as cancellation: the status is reported before the activity closes.
		TradeStatusUtil.tradePayCanceled(this);

		finish();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Sets the window flags to dim-behind only and dims whatever lies under the window to half
		// strength.
		getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		getWindow().getAttributes().dimAmount = 0.5f;
		setContentView(R.layout.sp_spmt_activity);
		titleBar = (TitleBar) findViewById(R.id.sp_spmt_activity_titlebar);
		productNameView = (TextView) findViewById(R.id.sp_spmt_activity_productname_tv);
		productNameLayout = (RelativeLayout) findViewById(R.id.sp_spmt_activity_productname_rl);
		channelList = (ListView) findViewById(R.id.sp_spmt_activity_choosepaytype_lv);
		amountView = (TextView) findViewById(R.id.sp_spmt_activity_amount_tv);
		nextButton = (Button) findViewById(R.id.sp_spmt_activity_next_btn);

		titleBar.setTitleText(R.string.sp_spmt_title);
		titleBar.setLeftDrawable(R.drawable.sp_ic_cancle);

		adapter = new PayTypeAdapter(this, payChannels);
		channelList.setAdapter(adapter);
		channelList.setOnItemClickListener(new ChannelItemClickListener(this));

		titleBar.setLeftOnClickListener(new CloseClickListener(this));

		tradeInfo = (TradeInfo) DataCache.getInstance().get("trade_info");

		// Without a cached trade the screen stays empty: no listeners are attached to the next
		// button or the product row, and no channels are loaded.
		if (tradeInfo != null) {
			tradeNo = tradeInfo.getTradeNo();
			productNameView.setText(tradeInfo.getTradeName());
			amountView.setText("￥"
				+ FormatUtil.formatAmount(tradeInfo.getTradeAmount()));
			productNameLayout
				.setOnClickListener(new TradeInfoClickListener(this));

			nextButton.setOnClickListener(new NextClickListener(this));

			loadPayChannels();
			// Simulates a tap on position 0 through the list's item click listener, so the first
			// channel can be preselected before the user presses next.
			channelList.performItemClick(channelList.getChildAt(0), 0, channelList.getFirstVisiblePosition());
		}
	}
}
