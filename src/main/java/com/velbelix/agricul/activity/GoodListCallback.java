/*
 * Appends each page of products returned for CategoryActivity to its shared products list and
 * shows them in productGrid. The first non-empty response creates the ProductAdapter, whose clicks
 * go to ProductClickListener, and later pages only notify it. The grid is hidden behind emptyView
 * only when neither this response nor earlier pages hold any product. The pull-to-refresh state
 * then ends as either complete or no-more-data.
 */
package com.velbelix.agricul.activity;

import android.util.Log;
import android.view.View;

import com.velbelix.agricul.adapter.ProductAdapter;
import com.velbelix.agricul.bean.normal.GoodListBean;
import com.velbelix.agricul.api.ResponseCallback;

class GoodListCallback extends ResponseCallback<GoodListBean> {

    final CategoryActivity activity;

    GoodListCallback(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GoodListBean result, String msg) {
        Log.e("", msg);
        // Earlier pages count too: an empty later page keeps the grid visible if products already
        // holds items.
        if ((result != null && result.getList() != null && result.getList().size() > 0) || activity.products.size() > 0) {
            if (result != null && result.getList() != null)
                activity.products.addAll(result.getList());
            // A null adapter means nothing has been shown yet, so the grid is made visible and the
            // empty view is hidden here.
            if (activity.adapter == null) {
                activity.adapter = new ProductAdapter(activity.context, activity.products, new ProductClickListener(this));
                activity.productGrid.setAdapter(activity.adapter);
                activity.productGrid.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            activity.productGrid.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }

        // An empty page means there is nothing more to load
        if (result != null && result.getList() != null && result.getList().size() == 0) {
            // With no adapter there is no grid content, so no-more-data is not flagged.
            if (activity.adapter != null) {
                activity.productGrid.onRefreshNoMoreData();
            }
        } else {
            activity.productGrid.onRefreshComplete();
        }
    }

    @Override
    public boolean onError(int error, String msg) {
        // An error ends the pull-to-refresh in the no-more-data state.
        activity.productGrid.onRefreshNoMoreData();
        Log.e("", msg);
        return super.onError(error, msg);
    }
}
