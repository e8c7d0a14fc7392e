/*
 * Handles the city list in the activity's region cascade. The first city becomes current in
 * regionMap, cityView and the stored preference, and then areas load through loadAreas.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.List;

class ActivityCityCallback extends ResponseCallback<List<LocationDetail>> {

    final LocationBaseActivity activity;

    ActivityCityCallback(LocationBaseActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onSuccess(List<LocationDetail> locations, String s) {
        // An empty list keeps the earlier city selection and skips loadAreas, so the area and
        // street levels are not refreshed.
        if (locations.isEmpty()) {
            return;
        }
        activity.regionMap.put("city", locations.get(0));
        activity.cityView.setText(locations.get(0).getName());
        SharedPrefs.putString("city", locations.get(0).getId());
        activity.loadAreas();
    }

    @Override
    public boolean onError(int i, String s) {
        return super.onError(i, s);
    }
}
