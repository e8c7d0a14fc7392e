/*
 * Tracks wheel movement in the fragment's picker for one level, from 0 for province to 3 for
 * street. It records the selected index and clears every selection below that level.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.view.wheel.OnWheelSelectedListener;

class WheelFragmentSelectListener implements OnWheelSelectedListener {

    final LocationBaseFragment fragment;
    final int level;

    WheelFragmentSelectListener(LocationBaseFragment mFragment, int mLevel) {
        fragment = mFragment;
        level = mLevel;
    }

    @Override
    public void onWheelChanged(int i) {
        // Moving a higher wheel resets the lower indices to 0 and removes the lower regionMap
        // entries, so no city, area or street from the old choice stays selected. For example,
        // level 1 with i = 4 sets cityIndex to 4, sets areaIndex and streetIndex to 0, and drops
        // "area" and "street".
        switch (level) {
            case 0:
                fragment.provinceIndex = i;
                fragment.cityIndex = 0;
                fragment.areaIndex = 0;
                fragment.streetIndex = 0;
                fragment.regionMap.remove("city");
                fragment.regionMap.remove("area");
                fragment.regionMap.remove("street");
                break;
            case 1:
                fragment.cityIndex = i;
                fragment.areaIndex = 0;
                fragment.streetIndex = 0;
                fragment.regionMap.remove("area");
                fragment.regionMap.remove("street");
                break;
            case 2:
                fragment.areaIndex = i;
                fragment.streetIndex = 0;
                fragment.regionMap.remove("street");
                break;
            case 3:
                fragment.streetIndex = i;
                break;
            default:
                break;
        }
    }
}
