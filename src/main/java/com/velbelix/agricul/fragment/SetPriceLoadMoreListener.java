/*
 * Handles pull-to-refresh of the price list: it resets the footer, marks the next result to
 * replace the list, clears the paging cursor and loads again.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.lrecyclerview.interfaces.OnRefreshListener;
import com.velbelix.agricul.lrecyclerview.util.LRecyclerViewUtils;
import com.velbelix.agricul.lrecyclerview.view.LoadingFooter;

class SetPriceLoadMoreListener implements OnRefreshListener {
    final Uc_SetPriceFragment fragment;

    SetPriceLoadMoreListener(Uc_SetPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        LRecyclerViewUtils.setFooterState(fragment.priceListView, LoadingFooter.State.Normal);
        // needReload makes CenterPriceListCallback clear goodsList before it adds rows, and the
        // empty searchKey restarts paging from the top.
        fragment.needReload = true;
        fragment.searchKey = "";

        fragment.loadGoods();
    }
}
