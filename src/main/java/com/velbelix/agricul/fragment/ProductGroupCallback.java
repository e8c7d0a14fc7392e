/*
 * Handles the first load of product groups for the home fragment. A non-empty result is appended
 * to the groups list, and the grid and adapter chain are built on first use; then the refresh
 * state ends and paging starts. Unlike ProductAllCallback, a null or empty result leaves the
 * existing groups and adapters unchanged. GroupLoadMoreCallback appends the later pages.
 */
package com.velbelix.agricul.fragment;

import android.support.v7.widget.GridLayoutManager;

import com.velbelix.agricul.R;
import com.velbelix.agricul.adapter.ProductGroupAdapter;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.ProductGroup;
import com.velbelix.agricul.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

class ProductGroupCallback extends ResponseCallback<ArrayList<ProductGroup>> {

    final OtherHomeFragment fragment;

    ProductGroupCallback(OtherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<ProductGroup> result, String message) {
        if (result != null && result.size() > 0) {
            fragment.groups.addAll(result);
            if (fragment.wrapAdapter != null) {
                fragment.wrapAdapter.notifyDataSetChanged();
            } else {
                    fragment.groupAdapter = new ProductGroupAdapter(fragment.context);
                    // The fragment's groups list is cast to ArrayList here, so it must be an
                    // ArrayList at runtime or the cast throws ClassCastException.
                    fragment.groupAdapter.setGroups((ArrayList<ProductGroup>) fragment.groups);
                    fragment.groupAdapter.setListener(new ProductGroupItemListener(this));
                    fragment.wrapAdapter = new LRecyclerViewAdapter(fragment.groupAdapter);
                    fragment.recyclerView.setHasFixedSize(true);
                    fragment.recyclerView.setAdapter(fragment.wrapAdapter);
                   final GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 2);
                    // Set before the layout manager is installed, so rows are sized from the first
                    // layout: the two header positions, the footer and items of view type 1 span
                    // both columns.
                    layoutManager.setSpanSizeLookup(new ProductGroupSpanSizeLookup(this));
                    fragment.recyclerView.setLayoutManager(layoutManager);
                    fragment.wrapAdapter.addHeaderView(fragment.headView);
                    fragment.recyclerView.setRefreshProgressStyle(22);
                    fragment.recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

            }
        }
        // Reached on every success, including an empty result, so the refresh always ends and
        // loadMore requests the next page.
        fragment.isRefreshing = false;
        fragment.recyclerView.refreshComplete();
        fragment.loadMore();
    }

    @Override
    public boolean onError(int code, String msg) {
        // Errors end the refresh too, so later load-more pages are not dropped.
        fragment.isRefreshing = false;
        fragment.recyclerView.refreshComplete();
        return super.onError(code, msg);
    }
}
