/*
 * Passes a street list to the activity's option picker for the given view and level. An empty list
 * shows a short toast instead of calling showOptions.
 */
package com.velbelix.agricul.activity;

import android.widget.TextView;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.utils.AppUtils;

import java.util.List;

class ActivityStreetLoadCallback extends ResponseCallback<List<LocationDetail>> {

    final LocationBaseActivity activity;
    final TextView view;
    final int level;

    ActivityStreetLoadCallback(LocationBaseActivity mActivity, TextView mView, int mLevel) {
        activity = mActivity;
        view = mView;
        level = mLevel;
    }

    @Override
    public void onSuccess(List<LocationDetail> locations, String s) {
        // Streets are the last level of the cascade, so nothing is saved or loaded after
        // showOptions.
        if (locations.size() > 0) {
            activity.showOptions(locations, view, level);
        } else {
            AppUtils.makeShortToast(activity.context, "没有街道信息");
        }
    }

    @Override
    public boolean onError(int i, String s) {
        return super.onError(i, s);
    }
}
