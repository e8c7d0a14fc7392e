/*
 * Handles a province list for the fragment in one of two modes, chosen by code. With a code, the
 * list goes to the option picker; without one, the first province is shown in provinceView and
 * saved as the default. In both modes a non-empty list makes the first province current and starts
 * loadCities.
 */
package com.velbelix.agricul.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.List;

class FragmentProvinceCallback extends ResponseCallback<List<LocationDetail>> {
    final LocationBaseFragment fragment;
    final String code;
    final TextView view;
    final int level;

    FragmentProvinceCallback(LocationBaseFragment mFragment, String mCode, TextView mView, int mLevel) {
        fragment = mFragment;
        code = mCode;
        view = mView;
        level = mLevel;
    }

    @Override
    public void onSuccess(List<LocationDetail> locations, String s) {
        // A non-empty code selects picker mode: the list, possibly null or empty, goes to
        // showOptions, and nothing is saved or written to provinceView here.
        if (!TextUtils.isEmpty(code)) {
            fragment.showOptions(locations, view, level);
        } else if (locations != null && locations.size() > 0) {
            SharedPrefs.putString("province", locations.get(0).getId());
            fragment.provinceView.setText(locations.get(0).getName());
        }
        // For a non-empty list the first entry is recorded as the province in both branches, and
        // further loading runs.
        if (locations != null && locations.size() > 0) {
            fragment.regionMap.put("province", locations.get(0));
            fragment.loadCities();
        }
    }

    @Override
    public boolean onError(int i, String s) {
        return super.onError(i, s);
    }
}
