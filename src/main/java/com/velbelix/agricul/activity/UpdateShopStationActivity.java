/*
 * Page for choosing a location from the shops returned for the user's street. onCreate sets up the
 * title bar with ShopStationBackListener and calls loadData. loadData only starts
 * ApiService.fetchShopsByStreet, and ShopServerCallback receives the result.
 */
package com.velbelix.agricul.activity;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.LocationServer;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_update_station)
public class UpdateShopStationActivity extends BusinessBaseActivity {
	/**
	 * listView, adapter and locations are package-private, so other classes in this package can
	 * reach them.
	 */
	@ViewInject(R.id.update_location_display)
	ListView listView;
	
	/**
	 * Nothing is bound to listView here. loadData only starts the request, and the result goes to
	 * ShopServerCallback.
	 */
	BaseAdapter adapter;
	List<LocationServer> locations;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setupPage();
	}

	private void setupPage(){
		setupTitleBar();
		loadData();
	}
	
	private void setupTitleBar() {
		initTitleBar();
		getTitleBar().setTitle(getResources().getString(R.string.update_loation_title));
		getTitleBar().setBackListener(new ShopStationBackListener(this));
	}
	@Override
	public void loadData() {
		// Each call sends a new request with a new ShopServerCallback; this class keeps no loading
		// state.
		ApiService.fetchShopsByStreet(new ShopServerCallback(this));
	}

}
