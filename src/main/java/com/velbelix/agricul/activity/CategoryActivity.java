/*
 * Lists products for a keyword and/or category, with a brand filter in an expanding tab. onCreate
 * reads the keyword and category from the intent, replacing missing values with "". hide() sets up
 * the search title bar, the brand popup and the pull-to-refresh grid. loadData() then requests the
 * products and the brand list together. The result and click listeners each receive this activity.
 * resetResults clears the list and paging before a fresh search, and BrandAdapter marks the brand
 * equal to brandId as selected.
 */
package com.velbelix.agricul.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ProductAdapter;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.Brand;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.bean.normal.ProductGroup;
import com.velbelix.agricul.view.ExpandTabView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 商品列表: products of a keyword and/or a category, with a brand filter.
 * Started by Navigator.openCategory with "extra_key" (keyword) and "extra_key_category" (ProductGroup, may be null).
 */
@ContentView(R.layout.screens_category)
public class CategoryActivity extends BusinessBaseActivity {

    /**
     * The expanding tab holds a single "brand" tab whose content is selectorView.
     */
    @ViewInject(R.id.category_expand_tab)
    ExpandTabView expandTab;

    @ViewInject(R.id.category_display)
    PullToRefreshGridView productGrid;

    @ViewInject(R.id.category_empty_parent)
    View emptyView;

    /**
     * The brand popup of expandTab; holds the brand grid R.id.category_select_display.
     */
    View selectorView;

    ProductAdapter adapter;
    List<ProductBean> products = new ArrayList<ProductBean>();

    /**
     * keyword and categoryId stay "" when the intent has no value, so requests never pass null for
     * them.
     */
    String keyword = "";
    String categoryId = "";
    /**
     * "" = all brands.
     */
    String brandId = "";
    int page = 1;

    /**
     * Saves each searched keyword to the user's search history.
     */
    final SearchHistory searchHistory = new SearchHistory();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "extra_key" becomes "", so setSearchText and the requests get a non-null
        // string.
        keyword = getIntent().getStringExtra("extra_key");
        if (keyword == null) {
            keyword = "";
        }
        // The category is kept only when the group and its id are both present. Otherwise
        // categoryId stays "".
        ProductGroup group = getIntent().getParcelableExtra("extra_key_category");
        if (group != null && group.getCatogeryId() != null) {
            categoryId = group.getCatogeryId();
        }
        hide();
        loadData();
    }

    @Override
    public void hide() {
        initTitleBar();
        getTitleBar().showSearchBar();
        getTitleBar().setSearchText(keyword);
        getTitleBar().setBackListener(new CategoryBackClickListener(this));
        getTitleBar().setRightText(R.string.common_search);
        // The right-hand text reads "search" but runs the refresh listener.
        getTitleBar().setRightClickListener(new CategoryRefreshClickListener(this));
        getTitleBar().setSearchTextListener(new CategorySearchListener(this));

        // Inflating with a null parent means the popup root's own layout_ attributes are not
        // applied.
        selectorView = LayoutInflater.from(this).inflate(R.layout.screens_category_selector, null);
        ArrayList<String> titles = new ArrayList<String>();
        titles.add(getString(R.string.screens_category_brand));
        ArrayList<View> views = new ArrayList<View>();
        views.add(selectorView);
        // setItems pairs each title with the view at the same index, here one brand tab with
        // selectorView.
        expandTab.setItems(titles, null, views);

        productGrid.setMode(PullToRefreshBase.Mode.BOTH);
        productGrid.setOnRefreshListener(new GridRefreshListener(this));
    }

    @Override
    public void loadData() {
        // The first load skips the cache, unlike later paged loads that may pass true. Products
        // and brands load as two separate requests.
        loadProducts(false, keyword, categoryId, page);
        loadFilters();
    }

    /**
     * Starts a new result list: back to page 1 with no products shown. A new keyword search
     * (newSearch true) also drops the brand filter, whose brands are loaded again.
     */
    void resetResults(boolean newSearch) {
        // Only a new keyword search drops the brand. Other resets keep brandId, so the filter
        // stays applied.
        if (newSearch) {
            brandId = "";
        }
        page = 1;
        products.clear();
        // The adapter may not exist yet if no results have arrived, so it is notified only when
        // present.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Showing the grid and hiding the empty view stops an earlier empty result from covering
        // the new list.
        productGrid.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    void loadProducts(boolean fromCache, String keyword, String categoryId, int page) {
        // keyword, categoryId and page come from the parameters, but brandId always comes from the
        // field.
        ApiService.searchGoodsPage(fromCache, keyword, categoryId, brandId, page, new GoodListCallback(this));
    }

    /**
     * Loads the brands that match the keyword and category into the brand popup.
     */
    void loadFilters() {
        // The brand list uses the current keyword and categoryId fields.
        ApiService.fetchSearchSuggest(keyword, categoryId, new BrandListCallback(this));
    }

    class SearchHistory {
        void saveKeyword(String key) {
            // A null or empty keyword is not saved.
            if (!TextUtils.isEmpty(key)) {
                ApiService.saveSearchKey(key, new KeywordSaveCallback());
            }
        }
    }

    /**
     * The save result is ignored; success does nothing.
     */
    static class KeywordSaveCallback extends ResponseCallback<String> {
        @Override
        public void onSuccess(String result, String msg) {
        }
    }

    /**
     * Brands of the popup grid; the selected brand is shown selected.
     */
    class BrandAdapter extends BaseAdapter {
        final CategoryActivity activity = CategoryActivity.this;
        private final Context context;
        private final List<Brand> brands;
        /**
         * selectedId copies brandId when the adapter is built. Later brand changes reach it only
         * through setSelectedId.
         */
        private String selectedId = brandId;

        BrandAdapter(Context context, List<Brand> brands) {
            this.context = context;
            this.brands = brands;
        }

        void setSelectedId(String selectedId) {
            this.selectedId = selectedId;
        }

        @Override
        public int getCount() {
            return brands.size();
        }

        @Override
        public Object getItem(int position) {
            return brands.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their old state, so the text, the selected state and the click
            // listener are set again on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.screens_category_brand, parent, false);
            }
            Brand brand = brands.get(position);
            TextView name = (TextView) convertView.findViewById(R.id.category_brand_name);
            name.setText(brand.getName());
            // A brand with a null id is never shown selected. With selectedId "", only a brand
            // whose id is "" would match.
            name.setSelected(brand.getId() != null && brand.getId().equals(selectedId));
            // Each bind attaches a fresh listener carrying this row's position.
            convertView.setOnClickListener(new BrandSelectClickListener(this, position));
            return convertView;
        }
    }
}
