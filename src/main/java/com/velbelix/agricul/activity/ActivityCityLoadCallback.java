/*
 * Passes a city list to the activity's option picker for the given view and level. It then saves
 * the first city's id and continues the cascade with loadAreas.
 */
package com.velbelix.agricul.activity;

import android.widget.TextView;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.List;

class ActivityCityLoadCallback extends ResponseCallback<List<LocationDetail>> {

    final LocationBaseActivity activity;
    final TextView view;
    final int level;

    ActivityCityLoadCallback(LocationBaseActivity mActivity, TextView mView, int mLevel) {
        activity = mActivity;
        view = mView;
        level = mLevel;
    }

    @Override
    public void onSuccess(List<LocationDetail> locations, String s) {
        // showOptions is called before the emptiness check, so it gets the list even when it is
        // null or empty.
        activity.showOptions(locations, view, level);
        // The first city is saved as the default before loadAreas runs; a null or empty list ends
        // the chain here.
        if (locations != null && locations.size() > 0) {
            SharedPrefs.putString("city", locations.get(0).getId());
            activity.loadAreas();
        }
    }

    @Override
    public boolean onError(int i, String s) {
        return super.onError(i, s);
    }
}
