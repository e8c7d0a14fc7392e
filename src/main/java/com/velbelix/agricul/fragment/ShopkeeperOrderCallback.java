/*
 * Consumes one page of shopkeeper orders: stores the response on the fragment, appends the page to
 * the adapter items, and updates the pull-to-refresh list and the empty view. ListRefreshListener
 * raises pageNumber before each next-page request, and onError here lowers it again.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.ShopkeeperOrderListBean;

class ShopkeeperOrderCallback extends ResponseCallback<ShopkeeperOrderListBean> {

    final ShopkeeperOrderFragment fragment;

    ShopkeeperOrderCallback(ShopkeeperOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ShopkeeperOrderListBean result, String message) {
        fragment.orderListBean = result;
        if (result != null && result.getList() != null) {
            fragment.adapter.getItems().addAll(result.getList());
        }
        fragment.adapter.notifyDataSetChanged();
        // A null or empty page is reported as no more data; otherwise only the refresh indicator
        // is ended.
        if (result == null || result.getList() == null || result.getList().size() <= 0) {
            fragment.listView.onRefreshNoMoreData();
        } else {
            fragment.listView.onRefreshComplete();
        }
        // The empty view depends on the total item count, not on this page, so an empty later page
        // keeps earlier orders visible.
        if (fragment.adapter.getItems().size() == 0) {
            fragment.noDataView.setVisibility(View.VISIBLE);
        } else {
            fragment.noDataView.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onError(int errorCode, String error) {
        // Undoes the increment from onPullUpToRefresh, so the next pull requests the same page
        // again.
        fragment.pageNumber--;
        if (fragment.adapter.getItems().size() == 0) {
            fragment.noDataView.setVisibility(View.VISIBLE);
        } else {
            fragment.noDataView.setVisibility(View.GONE);
        }
        fragment.listView.onRefreshComplete();
        return super.onError(errorCode, error);
    }

}
