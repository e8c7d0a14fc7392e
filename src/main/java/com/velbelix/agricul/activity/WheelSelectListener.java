/*
 * Records wheel movement in the activity's picker for one level, from 0 for province to 3 for
 * street. It keeps the chosen index that WheelItemClickListener later reads.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.view.wheel.OnWheelSelectedListener;

class WheelSelectListener implements OnWheelSelectedListener {

    final LocationBaseActivity activity;
    final int level;

    WheelSelectListener(LocationBaseActivity mActivity, int mLevel) {
        activity = mActivity;
        level = mLevel;
    }
    @Override
    public void onWheelChanged(int i) {
        // Choosing at a higher level zeros the lower indices and drops the lower regionMap keys.
        // For example, level 0 with i = 3 sets provinceIndex to 3, resets the city, area and
        // street indices to 0, and removes "city", "area" and "street". Levels outside 0 to 3
        // change nothing.
        switch (level) {
            case 0:
                activity.provinceIndex = i;
                activity.cityIndex = 0;
                activity.areaIndex = 0;
                activity.streetIndex = 0;
                activity.regionMap.remove("city");
                activity.regionMap.remove("area");
                activity.regionMap.remove("street");
                break;
            case 1:
                activity.cityIndex = i;
                activity.areaIndex = 0;
                activity.streetIndex = 0;
                activity.regionMap.remove("area");
                activity.regionMap.remove("street");
                break;
            case 2:
                activity.areaIndex = i;
                activity.streetIndex = 0;
                activity.regionMap.remove("street");
                break;
            case 3:
                activity.streetIndex = i;
                break;
            default:
                break;
        }
    }
}
