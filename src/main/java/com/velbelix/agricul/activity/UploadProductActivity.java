/*
 * Shows products in a pull-to-refresh grid that loads page by page. setupPage configures the title
 * bar and the grid before loadData, which registers UploadRefreshListener and requests the next
 * page through ApiService.fetchPagedItems with UploadProductCallback. The back-to-top button
 * scrolls the grid to the start, but only when there are items.
 */
package com.velbelix.agricul.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_upload_product)
public class UploadProductActivity extends BusinessBaseActivity {

	@ViewInject(R.id.upload_product_display)
	PullToRefreshGridView gridView;
	
	@ViewInject(R.id.upload_product_empty_parent)
	View emptyView;
	
	@ViewInject(R.id.upload_product_display_back)
	ImageButton backButton;
	
	BaseAdapter adapter;
	List<ProductBean> products = new ArrayList<ProductBean>();
	/**
	 * Starts at 0 and is pre-incremented in loadData, so the first request asks for page 1.
	 */
	int page = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setupPage();
	}

	private void setupPage(){
		setupTitleBar();
		setupGrid();
		loadData();
	}
	
	private void setupTitleBar() {
		initTitleBar();
		getTitleBar().setTitle(getResources().getString(R.string.upload_product_title));
		getTitleBar().setBackListener(new UploadBackListener(this));
	}
	
	private void setupGrid(){
		// FOCUS_BEFORE_DESCENDANTS, together with the focusable flags, lets the grid take focus
		// before its cells do.
		gridView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		gridView.setFocusable(true);
		gridView.setFocusableInTouchMode(true);
		// BOTH allows pulls from the top and the bottom, and UploadScrollListener receives scroll
		// changes.
		gridView.setMode(PullToRefreshBase.Mode.BOTH);
		gridView.setScrollListener(new UploadScrollListener(this));
	}
	@Override
	public void loadData() {
		// Each call replaces the refresh listener and advances page: the first call asks for page
		// 1 and the next for page 2.
		gridView.setOnRefreshListener(new UploadRefreshListener(this));
		loadProducts(true, true, ++page);
	}
	
	void loadProducts(final boolean isFront, boolean flow, int page){
		// isFront is handed to UploadProductCallback together with this activity; flow and page go
		// to the request unchanged.
		ApiService.fetchPagedItems(flow, page, new UploadProductCallback(this, isFront));
	}
	
	@Event(R.id.upload_product_display_back)
	private void onBackToTopClicked(View v){
		// With no adapter yet or no items, the tap does nothing and the button stays as it is.
		if(adapter != null && adapter.getCount() > 0){
			gridView.scrollToPosition(0, 0L);
			backButton.setVisibility(View.INVISIBLE);
		}
			
	}

	
	
}
