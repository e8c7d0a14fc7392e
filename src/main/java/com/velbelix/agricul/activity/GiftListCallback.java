/*
 * Applies one page of gift products from the server to GiftActivity's shared products list, grid,
 * empty view and pull-to-refresh view. The list is cleared first only when clearExisting is true,
 * so pull-up pages append. The grid adapter is created on the first page that has data and is only
 * notified after that.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.adapter.ProductGridAdapter;
import com.velbelix.agricul.bean.normal.GiftAllBean;
import com.velbelix.agricul.api.ResponseCallback;

class GiftListCallback extends ResponseCallback<GiftAllBean>{

    final GiftActivity activity;
    final boolean clearExisting;

    GiftListCallback(GiftActivity activity, boolean clearExisting) {
        this.activity = activity;
        this.clearExisting = clearExisting;
    }

    @Override
    public void onSuccess(GiftAllBean result, String desc) {
        // This branch runs when the page has items or items are already shown, so an empty later
        // page keeps earlier items visible. The empty view appears only when both are empty.
        if (result != null && result.getList() != null
                && result.getList().size() > 0
                || activity.products.size() > 0) {
            if (clearExisting) activity.products.clear();
            activity.products.addAll(result.getList());
            // On first data a new adapter is attached over the same products list, so later pages
            // only need notifyDataSetChanged.
            if (activity.adapter == null) {
                activity.adapter = new ProductGridAdapter(
                        activity.context,
                        activity.products,
                        new GiftItemClickListener(this)
                );
                activity.gridView.setAdapter(activity.adapter);
                activity.gridView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            activity.gridView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        // An explicitly empty list calls onRefreshNoMoreData(); a null result, null list or
        // non-empty page calls onRefreshComplete().
        if (result != null && result.getList() != null
                && result.getList().size() == 0) {
            activity.refreshScrollView.onRefreshNoMoreData();
        } else {
            activity.refreshScrollView.onRefreshComplete();
        }
    }

    /**
     * Errors still call onRefreshComplete() before the default handling runs.
     */
    @Override
    public boolean onError(int code, String desc) {
        activity.refreshScrollView.onRefreshComplete();
        return super.onError(code, desc);
    }
}
