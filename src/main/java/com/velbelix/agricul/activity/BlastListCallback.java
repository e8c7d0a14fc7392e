package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.adapter.BlastProductAdapter;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.ProductBlastAllBean;

/**
 * Appends one loaded page of blast products to the activity list.
 */
class BlastListCallback extends ResponseCallback<ProductBlastAllBean> {

    final BlastActivity activity;

    BlastListCallback(BlastActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onSuccess(ProductBlastAllBean bean, String s) {
        // The list is shown when this page has items or earlier pages already filled it; the empty
        // view appears only when both are empty.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0 || activity.products.size() > 0) {
            // a page without data may still arrive while earlier products are shown
            if (bean != null && bean.getList() != null)
                activity.products.addAll(bean.getList());
            // The adapter and item click listener are set up once, on the first page with data;
            // later pages only notify the adapter.
            if (activity.adapter == null) {
                activity.adapter = new BlastProductAdapter(activity.context, activity.products);
                activity.productList.setAdapter(activity.adapter);
                activity.productList.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                activity.productList.setOnItemClickListener(new ProductItemClickListener(this));
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            activity.productList.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }

        // An empty page takes one call and any other result, null included, takes the other.
        if (bean != null && bean.getList() != null && bean.getList().size() == 0)
            activity.productList.onRefreshNoMoreData();
        else
            activity.productList.onRefreshComplete();
    }

    @Override
    public boolean onError(int i, String s) {
        // On error the list gets the same call as a non-empty page, and the page goes back so the
        // next pull asks for the failed one again.
        activity.page--;
        activity.productList.onRefreshComplete();
        return super.onError(i, s);
    }
}
