/*
 * Reloads the mix-buy goods list on pull-down, replacing the current list and resetting the
 * cursor.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.normal.MixBuyProductAllBean;
import com.velbelix.agricul.api.ResponseCallback;

class MixBuyRefreshCallback extends ResponseCallback<MixBuyProductAllBean> {
    private final MixBuyGoodActivity activity;

    MixBuyRefreshCallback(MixBuyGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MixBuyProductAllBean result, String message) {
        // The list is replaced only when the response has goods; an empty result keeps the old
        // list.
        if (result != null && result.getGoods() != null && result.getGoods().size() > 0) {
            activity.mixBuyProducts.clear();
            activity.mixBuyProducts.addAll(result.getGoods());
            activity.cursor = result.getGoods().get(result.getGoods().size() - 1).getCreatedDate();
            activity.showProducts();
        }
        // Runs for empty and non-empty results alike, so the pull-down indicator always stops.
        activity.scrollView.onRefreshComplete();
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        activity.scrollView.onRefreshComplete();
        return super.onError(errorCode, errorMsg);
    }
}
