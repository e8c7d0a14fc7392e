/*
 * Shows gift-coupon balances and their validity in a pull-to-refresh list. onCreate sets the
 * title, lets hide() bind GiftcardValidityAdapter and GiftcardRefreshListener, and then calls
 * loadData, which requests one page of valid coupons for GiftcardValidCallback.
 */
package com.velbelix.agricul.activity;

import android.os.Bundle;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.GiftcardValidityAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.view.PullRefreshBaseListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 礼券余额有效期
 */
@ContentView(R.layout.activity_uc_lq_validity)
public class Uc_Giftcard_ValidityActivity extends BusinessBaseActivity {


	@ViewInject(R.id.listview)
	PullRefreshBaseListView listView;
	GiftcardValidityAdapter adapter;
	int totalCount;
	/**
	 * pageIndex and pageSize are sent as strings, so the first request asks for page 1 with 100
	 * entries.
	 */
	int pageIndex = 1;
	private int pageSize = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initTitleBar();
		getTitleBar().setTitle("礼券余额有效期");
		
		// hide() creates the adapter and refresh listener. It must run before loadData() so both
		// exist before the request is sent.
		hide();
		loadData();
	}
	@Override
	public void hide() {
		super.hide();
		
		// BOTH allows pulling from both the top and the bottom, and each pull is reported to
		// GiftcardRefreshListener.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new GiftcardRefreshListener(this));
		adapter = new GiftcardValidityAdapter(this);
		listView.setAdapter(adapter);
	}
	@Override
	public void loadData() {
		super.loadData();

		ApiService.fetchValidCoupons(String.valueOf(pageIndex), String.valueOf(pageSize),
				new GiftcardValidCallback(Uc_Giftcard_ValidityActivity.this));


	}





}
