/*
 * Passes an area list to the fragment's option picker for the given view and level. It then seeds
 * the level below by saving the first area's id and calling loadStreets.
 */
package com.velbelix.agricul.activity;

import android.widget.TextView;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.List;

class FragmentAreaLoadCallback extends ResponseCallback<List<LocationDetail>> {

    final LocationBaseFragment fragment;
    final TextView view;
    final int level;

    FragmentAreaLoadCallback(LocationBaseFragment mFragment, TextView mView, int mLevel) {
        fragment = mFragment;
        view = mView;
        level = mLevel;
    }

    @Override
    public void onSuccess(List<LocationDetail> locations, String s) {
        // showOptions runs before the emptiness check, so it receives the list even when it is
        // null or empty.
        fragment.showOptions(locations, view, level);
        // The first area is saved as the default before loadStreets runs; a null or empty list ends
        // the chain here.
        if (locations != null && locations.size() > 0) {
            SharedPrefs.putString("area", locations.get(0).getId());
            fragment.loadStreets();
        }
    }

    @Override
    public boolean onError(int i, String s) {
        return super.onError(i, s);
    }
}
