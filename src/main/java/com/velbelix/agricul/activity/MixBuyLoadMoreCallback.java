/*
 * Appends the next page of mix-buy goods for pull-up loading, and advances the paging cursor.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.normal.MixBuyProductAllBean;
import com.velbelix.agricul.bean.normal.MixBuyProductBean;
import com.velbelix.agricul.api.ResponseCallback;

import java.util.List;

class MixBuyLoadMoreCallback extends ResponseCallback<MixBuyProductAllBean> {
    private final MixBuyRefreshListener parent;

    MixBuyLoadMoreCallback(MixBuyRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(MixBuyProductAllBean result, String message) {
        // A null or empty page signals the end of the list; the product list and cursor stay
        // unchanged.
        if (result != null && result.getGoods() != null && result.getGoods().size() > 0) {
            List<MixBuyProductBean> products = result.getGoods();
            // The cursor becomes the created date of this page's last good, so the next request
            // continues after it.
            parent.activity.cursor = (result.getGoods().get(products.size() - 1)).getCreatedDate();
            // Appends to the existing list, which must be non-null, before the view is redrawn.
            parent.activity.mixBuyProducts.addAll(products);
            parent.activity.showProducts();
            parent.activity.scrollView.onRefreshComplete();
        } else {
            parent.activity.scrollView.onRefreshNoMoreData();
        }
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        // Completing the refresh on error stops the pull-up indicator.
        parent.activity.scrollView.onRefreshComplete();
        return super.onError(errorCode, errorMsg);
    }
}
