/*
 * Response callback for the page numbered by fragment.pageIndex. It edits the fragment's products
 * list in place and redraws through the shared adapter. HomeRefreshListener raises pageIndex
 * before each request, and this callback lowers it again when the request fails.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.ProductAllBean;

/**
 * One page of recommended goods: page 1 replaces the grid's goods, later pages are appended.
 */
class HomePagedCallback extends ResponseCallback<ProductAllBean> {
    final HomeFragment fragment;

    HomePagedCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ProductAllBean result, String msg) {
        if (fragment.products != null) {
            // The clear happens even when page 1 comes back empty, so a reload with no goods
            // empties the grid.
            if (fragment.pageIndex == 1) {
                fragment.products.clear();
            }
            // A null or empty page switches the scroll parent to no more data, which stops further
            // pull-ups from asking.
            if (result != null && result.getGoods() != null && result.getGoods().size() > 0) {
                fragment.products.addAll(result.getGoods());
                fragment.scrollParent.onRefreshComplete();
            } else {
                fragment.scrollParent.onRefreshNoMoreData();
            }
            fragment.adapter.notifyDataSetChanged();
        } else {
            // Without a products list nothing changes, but the refresh indicator must still close.
            fragment.scrollParent.onRefreshComplete();
        }
    }

    @Override
    public boolean onError(int code, String msg) {
        // Undoes the increment made before the request, so the next pull-up asks for the same
        // page: page 3 fails, the index drops back to 2, and the next pull asks for 3 again.
        fragment.pageIndex--;
        fragment.scrollParent.onRefreshComplete();
        return super.onError(code, msg);
    }
}
