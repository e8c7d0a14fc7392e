/*
 * Appends a further page of all products and keeps requesting pages until one comes back null or
 * empty, which marks the footer as the end and sets no more.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.ProductAllBean;
import com.velbelix.agricul.lrecyclerview.view.LoadingFooter;

class ProductAllLoadMoreCallback extends ResponseCallback<ProductAllBean> {

    final OtherHomeFragment fragment;

    ProductAllLoadMoreCallback(OtherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ProductAllBean result, String message) {
        // Pages that arrive during a refresh are dropped. This class has no onError override, so
        // failures get only the base ResponseCallback handling.
        if (fragment.isRefreshing) {
            return;
        }
        if (result == null || result.getGoods() == null || result.getGoods().size() == 0) {
            fragment.setFooterState(LoadingFooter.State.TheEnd);
            fragment.recyclerView.setNoMore(true);
        } else {
            fragment.products.addAll(result.getGoods());
            fragment.wrapAdapter.notifyDataSetChanged();
            fragment.loadMore();
        }
    }
}
