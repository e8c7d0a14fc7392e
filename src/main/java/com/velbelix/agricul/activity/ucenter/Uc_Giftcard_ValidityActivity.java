/*
 * Lists gift card balances with their validity in a pull-to-refresh list. hide lets the list
 * refresh from both ends and attaches ValidityRefreshListener and the adapter. loadData then
 * requests one page with GiftCardValidityCallback.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.widget.ImageView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.GiftcardValidityAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.view.PullRefreshBaseListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_uc_lq_validity)
public class Uc_Giftcard_ValidityActivity extends BusinessBaseActivity {

	@ViewInject(R.id.listview)
	PullRefreshBaseListView validityList;

	GiftcardValidityAdapter validityAdapter;

	@ViewInject(R.id.img_empty)
	ImageView emptyImage;
	
	int total;
	int page = 1;
	/**
	 * The page number and page size go to the API as strings, so with these starting values the
	 * first request asks for page "1" of "100" items.
	 */
	private int pageSize = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initTitleBar();
		getTitleBar().setTitle("礼券余额有效期");
		hide();
		loadData();
	}

	@Override
	public void hide() {
		super.hide();

		validityList.setMode(PullToRefreshBase.Mode.BOTH);

		validityList.setOnRefreshListener(new ValidityRefreshListener(this));

		validityAdapter = new GiftcardValidityAdapter(this);
		validityList.setAdapter(validityAdapter);
	}

	@Override
	public void loadData() {
		super.loadData();

		ApiService.fetchValidCoupons(String.valueOf(page), String.valueOf(pageSize), new GiftCardValidityCallback(this));
	}

}
