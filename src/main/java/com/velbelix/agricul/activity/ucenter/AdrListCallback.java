/*
 * Receives the address list response, moves the default address to the front, toggles the empty
 * view and hands the list to the activity's adapter. On error it shows the empty view and stops
 * the pull-to-refresh indicator, then defers to the base callback.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_AdrListItemBean;

import java.util.List;

class AdrListCallback extends ResponseCallback<List<Uc_AdrListItemBean>> {
    final Uc_AdrListActivity activity;

    AdrListCallback(Uc_AdrListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Uc_AdrListItemBean> response, String msg) {
        activity.emptyView.setVisibility(View.VISIBLE);
        if (response == null || response.size() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            // Move the default address to the top of the list
            for (Uc_AdrListItemBean item : response) {
                if (item.getIsDefault() == 1) {
                    response.remove(item);
                    response.add(0, item);
                    // Leaving the loop right after the remove keeps the for-each from continuing
                    // over a list it just modified, which would throw
                    // ConcurrentModificationException. Only the first item with isDefault 1 is
                    // moved.
                    break;
                }
            }
            activity.emptyView.setVisibility(View.GONE);
        }
        // The refresh indicator is stopped in both outcomes so the pull-to-refresh does not keep
        // spinning.
        activity.listView.onRefreshComplete();
        activity.adapter.setItems(response);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onError(int errorCode, String msg) {
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.listView.onRefreshComplete();
        return super.onError(errorCode, msg);
    }
}
