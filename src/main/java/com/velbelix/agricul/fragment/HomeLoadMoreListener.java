/*
 * Forwards a load-more request to the fragment unless the footer already shows Loading, which
 * keeps a second page request from starting while one is in flight.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.lrecyclerview.interfaces.OnLoadMoreListener;
import com.velbelix.agricul.lrecyclerview.util.LRecyclerViewUtils;
import com.velbelix.agricul.lrecyclerview.view.LoadingFooter;

class HomeLoadMoreListener implements OnLoadMoreListener {

    final OtherHomeFragment fragment;

    HomeLoadMoreListener(OtherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (LRecyclerViewUtils.getFooterState(fragment.recyclerView) == LoadingFooter.State.Loading) {
            return;
        }
        fragment.loadMore();
    }
}
