/*
 * Lists the hot-sale products page by page. The layout and views come from the xUtils annotations.
 * onCreate sets up the title bar and the pull-to-refresh grid through hide(), then loadData()
 * requests the current page from cache. The back, refresh and result callbacks each receive this
 * activity, and page advances in BlastRefreshListener before further requests.
 */
package com.velbelix.agricul.activity;

import android.os.Bundle;
import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.BlastProductAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 爆款: the hot-sale products, page by page; a product opens its detail.
 */
@ContentView(R.layout.screens_blast)
public class BlastActivity extends BusinessBaseActivity {

    @ViewInject(R.id.blast_display)
    PullToRefreshGridView productList;

    @ViewInject(R.id.blast_empty_parent)
    View emptyView;

    BlastProductAdapter adapter;
    List<ProductBean> products = new ArrayList<ProductBean>();
    /**
     * The first page is 1; BlastRefreshListener advances it before each further request.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hide();
        loadData();
    }

    @Override
    public void hide() {
        initTitleBar();
        getTitleBar().setTitle(getString(R.string.screens_blast_title));
        getTitleBar().setBackListener(new BlastCloseListener(this));
        // Mode.BOTH lets a pull down and a pull up both reach the refresh listener.
        productList.setMode(PullToRefreshBase.Mode.BOTH);
        productList.setOnRefreshListener(new BlastRefreshListener(this));
    }

    @Override
    public void loadData() {
        // The first load asks for cached data for the current page.
        loadProducts(true, page);
    }

    /**
     * The page parameter shadows the field, so the caller decides which page to fetch. The field
     * is not changed here.
     */
    void loadProducts(boolean fromCache, int page) {
        ApiService.fetchBlastItemsPage(fromCache, page, new BlastListCallback(this));
    }
}
