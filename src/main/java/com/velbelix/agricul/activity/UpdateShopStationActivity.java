package com.velbelix.agricul.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.bean.normal.LocationServer;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The service stations of the chosen street. The street is picked with the region picker of
 * LocationBaseActivity (or located); saving it clears the stored shop and lists that street's stations.
 */
@ContentView(R.layout.activity_update_station)
public class UpdateShopStationActivity extends LocationBaseActivity {
	@ViewInject(R.id.update_location_display)
	ListView listView;
	
	/**
	 * Nothing is bound to listView here. show2 only starts the request, and the result goes to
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
		initLocationClient();
		// The street row of the shared layout shows on this screen only.
		locationView.setVisibility(View.VISIBLE);
		locationView.setText(SharedPrefs.getString("street_name", ""));
		show2();
	}

	@Event(R.id.home_location)
	private void onLocationClick(View v) {
		setTranslucentStatus(true);
	}
	
	private void setupTitleBar() {
		initTitleBar();
		getTitleBar().setTitle(getResources().getString(R.string.update_loation_title));
		// Back goes through ShopStationBackListener rather than the default finish.
		getTitleBar().setBackListener(new ShopStationBackListener(this));
	}
	@Override
	public void show2() {
		ApiService.fetchShopsByStreet(new ShopServerCallback(this));
	}

}
