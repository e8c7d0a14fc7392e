/*
 * Handles the city list in the fragment's region cascade. The first city becomes current in
 * regionMap, cityView and the stored preference, and then areas load through loadAreas.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.List;

class FragmentCityCallback extends ResponseCallback<List<LocationDetail>> {
    final LocationBaseFragment fragment;

    FragmentCityCallback(LocationBaseFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void onSuccess(List<LocationDetail> locations, String s) {
        // An empty list keeps the earlier city selection and skips loadAreas, so the area and
        // street levels are not refreshed.
        if (locations.isEmpty()) {
            return;
        }
        fragment.regionMap.put("city", locations.get(0));
        fragment.cityView.setText(locations.get(0).getName());
        SharedPrefs.putString("city", locations.get(0).getId());
        fragment.loadAreas();
    }

    @Override
    public boolean onError(int i, String s) {
        return super.onError(i, s);
    }
}
