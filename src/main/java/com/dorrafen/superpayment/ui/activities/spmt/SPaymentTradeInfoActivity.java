/*
 * Shows the cached trade's product name, seller name and merchant order number on a title-less
 * BaseHalfActivity screen. Other screens open it through the static start method, and onCreate
 * looks up the views before fillTradeInfo writes into them.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.widget.TextView;

import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.TradeInfo;
import com.dorrafen.superpayment.ui.activities.BaseHalfActivity;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class SPaymentTradeInfoActivity extends BaseHalfActivity{
	private TitleBar titleBar;

	private TextView productNameView;

	private TextView sellerNameView;

	private TextView orderNoView;

	private void fillTradeInfo() {
		// Precondition: a trade_info entry must be in the cache before this activity is created,
		// because its fields are read here directly.
		TradeInfo tradeInfo = (TradeInfo) DataCache.getInstance().get("trade_info");
		String productName = tradeInfo.getTradeName();
		String sellerName = tradeInfo.getSellerName();
		String orderNo = tradeInfo.getOutOrderNo();

		productNameView.setText(productName);
		sellerNameView.setText(sellerName);
		orderNoView.setText(orderNo);
	}

	/**
	 * Builds an explicit intent from the caller's context and starts the activity with that same
	 * context.
	 */
	public static void start(Context from) {
		Intent intent = new Intent();
		intent.setClass(from, SPaymentTradeInfoActivity.class);
		from.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requested before setContentView, since Android accepts window features only before the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sp_spmt_tradeinfo_activity);

		titleBar = (TitleBar) findViewById(R.id.sp_spmt_tradeinfo_activity_titlebar);

		productNameView = (TextView) findViewById(R.id.sp_spmt_tradeinfo_activity_productname_tv);
		sellerNameView = (TextView) findViewById(R.id.sp_spmt_tradeinfo_activity_sellername_tv);
		orderNoView = (TextView) findViewById(R.id.sp_spmt_tradeinfo_activity_orderno_tv);

		titleBar.setTitleText(R.string.sp_pmt_tradeInfo);

		// Runs after the three text views are looked up, because it writes into them.
		fillTradeInfo();
	}
}
