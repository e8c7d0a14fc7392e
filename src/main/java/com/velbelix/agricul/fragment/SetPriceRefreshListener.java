/*
 * Loads the next page of the price list when the list reaches its end, adding to the list rather
 * than replacing it.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.lrecyclerview.interfaces.OnLoadMoreListener;
import com.velbelix.agricul.lrecyclerview.util.LRecyclerViewUtils;
import com.velbelix.agricul.lrecyclerview.view.LoadingFooter;

class SetPriceRefreshListener implements OnLoadMoreListener {
    final Uc_SetPriceFragment fragment;

    SetPriceRefreshListener(Uc_SetPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Skips the request while the footer shows Loading, so no page is requested twice;
        // CenterPriceListCallback later sets the footer to Normal or TheEnd.
        if (LRecyclerViewUtils.getFooterState(fragment.priceListView) == LoadingFooter.State.Loading) {
            return;
        }

        fragment.setFooterState(LoadingFooter.State.Loading);
        // false keeps goodsList, so the next page is appended after searchKey.
        fragment.needReload = false;

        fragment.loadGoods();
    }
}
