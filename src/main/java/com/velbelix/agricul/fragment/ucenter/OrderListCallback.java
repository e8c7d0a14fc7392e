/*
 * Applies one page of orders to the fragment's list. A reply appends its rows, ends the pull
 * animation and sets whether pulling up may load more; a null reply marks the end of data.
 * Failures roll back the page number the pull-up handler advanced. Both paths end by showing the
 * empty view when the adapter holds no rows.
 */
package com.velbelix.agricul.fragment.ucenter;

import android.view.View;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderListBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderListCallback extends ResponseCallback<Uc_OrderListBean>{

    final Uc_MyOrderFragment fragment;

    OrderListCallback(Uc_MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Uc_OrderListBean result, String module) {
        if (result != null) {
            fragment.orderListBean = result;
            fragment.adapter.getOrders().addAll(result.getList());
            fragment.adapter.notifyDataSetChanged();
            fragment.listView.onRefreshComplete();
        } else {
            // A null reply adds nothing, keeps the previous orderListBean and page, and leaves the
            // pull mode as it was.
            fragment.listView.onRefreshNoMoreData();
        }
        if (result != null) {
            // orderListBean was just set to result, so this compares the reply with itself: with
            // pageSize 3 and pageIndex 2, 3 <= 3 allows only pull-down; with pageIndex 1, 3 <= 2
            // fails and both directions stay on.
            if (result.getPageSize() <= fragment.orderListBean.getPageIndex() + 1) {
                fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

            }else {
                fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }

        // Checked after the rows are added, so the empty view shows only when the adapter holds no
        // rows at all.
        if (fragment.adapter.getOrders().size() == 0) {
            fragment.noDataView.setVisibility(View.VISIBLE);
        }else{
            fragment.noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        // An error leaves the rows unchanged and takes the page back, so the next pull asks for it
        // again; only the empty view and the list are touched.
        fragment.page--;
        if (fragment.adapter.getOrders().size() == 0) {
            fragment.noDataView.setVisibility(View.VISIBLE);
        }else{
            fragment.noDataView.setVisibility(View.GONE);
        }
        fragment.listView.onRefreshComplete();
        return super.onError(errorCode,errorMsg);
    }
}
