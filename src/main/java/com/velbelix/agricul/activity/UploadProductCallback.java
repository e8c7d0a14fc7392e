/*
 * Applies one page of uploaded products to the grid. It may first clear the held rows, then
 * appends the page; on the first non-empty load it creates the adapter and item click listener,
 * and it shows the empty view when nothing is held. It then ends the refresh, flagging no more
 * data on an empty page. Errors step page back by one.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.adapter.UploadProductAdapter;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.UploadAllBean;

class UploadProductCallback extends ResponseCallback<UploadAllBean> {

    /**
     * True when this page should replace the held products rather than be appended to them.
     */
    final boolean clear;
    final UploadProductActivity parent;

    UploadProductCallback(final UploadProductActivity p, final boolean c) {
        parent = p;
        clear = c;
    }

    @Override
    public void onSuccess(UploadAllBean result, String msg) {
        if (clear) {
            parent.products.clear();
        }

        // The grid stays visible when this page is empty but earlier rows remain. For example, 20
        // held rows and an empty page keep the grid showing.
        if ((null != result && null != result.getList() && result.getList().size() > 0) || parent.products.size() > 0) {
            parent.products.addAll(result.getList());

            // The adapter is created once and reused; later loads only notify it, because it wraps
            // the same products list.
            if (parent.adapter == null) {
                parent.adapter = new UploadProductAdapter(parent.context, parent.products);
                parent.gridView.setAdapter(parent.adapter);
                parent.gridView.setVisibility(View.VISIBLE);
                parent.emptyView.setVisibility(View.GONE);

                parent.gridView.setOnItemClickListener(new UploadProductItemClickListener(this));
            } else {
                parent.adapter.notifyDataSetChanged();
            }
        } else {
            parent.gridView.setVisibility(View.GONE);
            parent.emptyView.setVisibility(View.VISIBLE);
        }
		
		/*下拉刷新没有更多数据的显示处理*/
        if (null != result && null != result.getList() && result.getList().size() == 0) {
            parent.gridView.onRefreshNoMoreData();
        } else {
            parent.gridView.onRefreshComplete();
        }
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        // Undoing the increment made before the request means the next pull up asks for the failed
        // page again.
        parent.page--;
        // Calls the same gridView.onRefreshComplete() as the success path with a non-empty page.
        parent.gridView.onRefreshComplete();
        return super.onError(errorCode, errorMsg);
    }
}
