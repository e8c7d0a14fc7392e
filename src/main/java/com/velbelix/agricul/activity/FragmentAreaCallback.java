/*
 * Handles the area list in the fragment's region cascade. The first area becomes current in
 * regionMap, areaView and the stored preference, and then street loading starts through
 * loadStreets.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.List;

class FragmentAreaCallback extends ResponseCallback<List<LocationDetail>> {

    final LocationBaseFragment fragment;

    FragmentAreaCallback(LocationBaseFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void onSuccess(List<LocationDetail> locations, String s) {
        // An empty list keeps the earlier area selection and skips loadStreets, so the street
        // level is not refreshed.
        if (locations.isEmpty()) {
            return;
        }
        fragment.regionMap.put("area", locations.get(0));
        fragment.areaView.setText(locations.get(0).getName());
        SharedPrefs.putString("area", locations.get(0).getId());
        fragment.loadStreets();
    }

    @Override
    public boolean onError(int i, String s) {
        return super.onError(i, s);
    }
}
