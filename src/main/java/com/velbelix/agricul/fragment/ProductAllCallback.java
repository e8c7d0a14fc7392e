/*
 * Handles the first load of all products for the home fragment. It fills the products list, builds
 * the adapter chain on first use, ends the pull-to-refresh state and starts paging with loadMore.
 * Later loads reuse the wrapper adapter and only notify it, and ProductAllLoadMoreCallback appends
 * the following pages to the same list.
 */
package com.velbelix.agricul.fragment;

import android.support.v7.widget.GridLayoutManager;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ProductRecyclerAdapter;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.ProductAllBean;
import com.velbelix.agricul.lrecyclerview.recyclerview.LRecyclerViewAdapter;

class ProductAllCallback extends ResponseCallback<ProductAllBean> {

    final OtherHomeFragment fragment;

    ProductAllCallback(OtherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ProductAllBean result, String message) {
        // A non-empty page is appended to what the list already holds; a null or empty result
        // clears the list.
        if (result != null && result.getGoods() != null && result.getGoods().size() > 0) {
            fragment.products.addAll(result.getGoods());
        } else {
            fragment.products.clear();
        }
        if (fragment.wrapAdapter != null) {
            fragment.wrapAdapter.notifyDataSetChanged();
        } else {
                // First load only: the product adapter shares the fragment's products list, which
                // is why later loads only need notifyDataSetChanged.
                fragment.productAdapter = new ProductRecyclerAdapter(fragment.context);
                fragment.productAdapter.setProducts(fragment.products);
                fragment.productAdapter.setListener(new ProductAllItemListener(this));
                fragment.wrapAdapter = new LRecyclerViewAdapter(fragment.productAdapter);
                fragment.recyclerView.setHasFixedSize(true);
                fragment.recyclerView.setAdapter(fragment.wrapAdapter);
               final GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 2);
                fragment.recyclerView.setLayoutManager(layoutManager);
                fragment.wrapAdapter.addHeaderView(fragment.headView);
                fragment.recyclerView.setRefreshProgressStyle(22);
                fragment.recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        }
        // Clearing isRefreshing before loadMore lets the load-more callbacks accept their pages,
        // because they drop results while it is true.
        fragment.isRefreshing = false;
        fragment.recyclerView.refreshComplete();
        fragment.loadMore();
    }

    @Override
    public boolean onError(int code, String msg) {
        // A failed request still ends the refresh state, so later load-more pages are accepted.
        fragment.isRefreshing = false;
        fragment.recyclerView.refreshComplete();
        return super.onError(code, msg);
    }
}
