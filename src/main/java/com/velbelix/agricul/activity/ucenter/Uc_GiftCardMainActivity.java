package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.PricesTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_uc_lq_me)
public class Uc_GiftCardMainActivity extends BusinessBaseActivity {

	@ViewInject(R.id.lq_balance)
	PricesTextView balanceText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initTitleBar();
		getTitleBar().setTitle("我的礼券");
	}

	@Override
	protected void onResume() {
		super.onResume();
        // Posting "event_card" makes handleAnyEvent call loadData, so the balance reloads on first
        // open and on every return to this screen.
        EventBus.getDefault().post(new AnyEventType("event_card"));
	}

	@Override
	public void loadData() {
		super.loadData();

		ApiService.fetchLqBalance(new GiftCardBalanceCallback(this));
	}

	@Event(R.id.lq_active)
	private void onFirstCardClick(View view){
		Navigator.getInstance().openLqActive();
	}

	@Event(R.id.lq_record)
	private void onSecondCardClick(View view){
		Navigator.getInstance().openGiftCardRecord();
	}

	@Event(R.id.lq_validity)
	private void onThirdCardClick(View view){
		Navigator.getInstance().openGiftCardValidity();
	}

	/**
	 * Runs on a background thread, so loadData is called off the main thread; event types other than
	 * "event_card" are ignored.
	 */
	@Override
	@Subscribe(threadMode = ThreadMode.BackgroundThread)
	public void handleAnyEvent(AnyEventType anyEventType){
		switch (anyEventType.getEventType()) {
			case "event_card":
				loadData();
				break;
		}
	}

}
