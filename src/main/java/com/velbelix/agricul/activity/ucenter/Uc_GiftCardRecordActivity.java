/*
 * Shows the gift card record list: onCreate sets the title, hide creates GiftCardRecordAdapter and
 * attaches it to the list, and loadData then requests the records with a callback bound to this
 * activity.
 */
package com.velbelix.agricul.activity.ucenter;

import android.os.Bundle;
import android.widget.ImageView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ucenter.GiftCardRecordAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.view.NormalListView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_uc_lq_record)
public class Uc_GiftCardRecordActivity extends BusinessBaseActivity {

	@ViewInject(R.id.img_empty)
	ImageView emptyImage;

	@ViewInject(R.id.listview)
	NormalListView recordList;

	GiftCardRecordAdapter recordAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initTitleBar();
		getTitleBar().setTitle("礼券记录");
		hide();
		// loadData runs after hide, so the adapter is already attached when the request starts.
		loadData();
	}

	@Override
	public void hide() {
		super.hide();

		recordAdapter = new GiftCardRecordAdapter(this);
		recordList.setAdapter(recordAdapter);

	}

	@Override
	public void loadData() {
		super.loadData();

		ApiService.fetchGiftCardRecords(new GiftCardRecordCallback(this));

	}


}
