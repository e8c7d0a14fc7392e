/*
 * Category browser that places a first-level list beside a sticky-header grid and adds a search
 * box. onCreate sets up the title bar with WholeProductBackListener and calls loadData, which only
 * starts ApiService.fetchTopCategories; CategoryFirstCallback receives the result.
 */
package com.velbelix.agricul.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.CategoryChildAdapter;
import com.velbelix.agricul.adapter.CategoryFirstAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.stickygridheaders.StickyGridHeadersGridView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 全部商品（分类）
 */
@ContentView(R.layout.activity_whole_product)
public class WholeProductActivity extends BusinessBaseActivity {

	@ViewInject(R.id.whole_product_stair_display)
	ListView stairList;

	@ViewInject(R.id.whole_product_stick_display)
	StickyGridHeadersGridView stickyGrid;

	/**
	 * Neither adapter is created here. loadData only starts the request, and the result goes to
	 * CategoryFirstCallback.
	 */
	CategoryFirstAdapter stairAdapter;
	CategoryChildAdapter gridAdapter;

	@ViewInject(R.id.et_search)
	private EditText searchInput;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setupPage();
	}

	private void setupPage() {
		setupTitleBar();
		loadData();
	}

	private void setupTitleBar() {
		initTitleBar();
		getTitleBar().setTitle(
				getResources().getString(R.string.whole_product_title));
		getTitleBar().setBackListener(new WholeProductBackListener(this));
	}
	@Override
	public void loadData() {
		// Each call sends a new request; no adapter is created or touched here.
		ApiService.fetchTopCategories(new CategoryFirstCallback(this));
	}
	
	/**
	 * Tapping the search field opens the search page through Navigator instead of searching on
	 * this screen.
	 */
	@Event(R.id.et_search)
	private void onSearchClicked(View v){
		Navigator.getInstance().openSearch();
	}

}
