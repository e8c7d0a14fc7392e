/*
 * Response callback that replaces the contents of the fragment's groups list in place with the
 * returned groups, then redraws through the fragment's adapter. On success and on error alike, the
 * scroll parent is told the refresh is over, so the pull indicator closes.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.ProductGroup;

import java.util.ArrayList;

/**
 * The goods groups of the user's area (restricted users): they replace the list's groups.
 */
class HomeAreaGoodsCallback extends ResponseCallback<ArrayList<ProductGroup>> {
    final HomeFragment fragment;

    HomeAreaGoodsCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<ProductGroup> result, String msg) {
        // When the fragment has no groups list, nothing is redrawn, but the refresh still ends
        // below.
        if (fragment.groups != null) {
            fragment.groups.clear();
            // A null result leaves the list empty, so the grid shows no groups.
            if (result != null) {
                fragment.groups.addAll(result);
            }
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.scrollParent.onRefreshComplete();
    }

    @Override
    public boolean onError(int code, String msg) {
        fragment.scrollParent.onRefreshComplete();
        // The parent's onError still runs, and its answer is returned unchanged.
        return super.onError(code, msg);
    }
}
