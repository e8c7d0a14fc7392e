/*
 * Appends a further page of product groups to the home list and keeps paging. Each non-empty page
 * triggers the next loadMore, a null or empty page marks the footer as the end and sets no more,
 * and an error shows a retry footer.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.ProductGroup;
import com.velbelix.agricul.lrecyclerview.view.LoadingFooter;

import java.util.ArrayList;

class GroupLoadMoreCallback extends ResponseCallback<ArrayList<ProductGroup>> {

    final OtherHomeFragment fragment;

    GroupLoadMoreCallback(OtherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<ProductGroup> result, String message) {
        // A refresh started in the meantime owns the list, so a late page is dropped instead of
        // being appended to the reset groups.
        if (fragment.isRefreshing) {
            return;
        }
        if (result == null || result.size() == 0) {
            fragment.setFooterState(LoadingFooter.State.TheEnd);
            fragment.recyclerView.setNoMore(true);
        } else {
            fragment.groups.addAll(result);
            fragment.wrapAdapter.notifyDataSetChanged();
            fragment.loadMore();
        }
    }

    @Override
    public boolean onError(int code, String msg) {
        // While refreshing, the stale failure leaves the footer alone, skips the base error
        // handling and returns false.
        if (fragment.isRefreshing) {
            return false;
        }
        RetryClickListener retryClickListener = new RetryClickListener(this);
        fragment.setFooterState(LoadingFooter.State.NetWorkError, retryClickListener);
        return super.onError(code, msg);
    }
}
