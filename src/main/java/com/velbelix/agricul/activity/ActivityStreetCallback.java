/*
 * Sets the activity's current street from a street list. The first entry goes into regionMap and
 * streetView, and an empty list resets streetView to the placeholder text 街道.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;

import java.util.List;

class ActivityStreetCallback extends ResponseCallback<List<LocationDetail>> {

    final LocationBaseActivity activity;

    ActivityStreetCallback(LocationBaseActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onSuccess(List<LocationDetail> locations, String s) {
        // Unlike the higher levels, this callback stores no street id in SharedPrefs and starts no
        // further loading.
        if (locations.size() > 0) {
            activity.regionMap.put("street", locations.get(0));
            activity.streetView.setText(locations.get(0).getName());
        } else
            activity.streetView.setText("街道");
    }

    @Override
    public boolean onError(int i, String s) {
        return super.onError(i, s);
    }
}
