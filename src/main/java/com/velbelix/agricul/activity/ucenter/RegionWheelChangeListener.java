/*
 * Tracks the wheel position for one level of the region dialog. Each change records the index for
 * its own level and resets every lower level to 0. It also removes the lower levels' regionCache
 * entries, so no stale child of the previous parent remains.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.view.wheel.OnWheelSelectedListener;

/**
 * UserRegionActivity 中 wheel 控件的选中回调，选中上级时重置下级。
 */
class RegionWheelChangeListener implements OnWheelSelectedListener {
    final UserRegionActivity activity;
    final int level; // 0=province, 1=city, 2=area, 3=street

    RegionWheelChangeListener(UserRegionActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void onWheelChanged(int index) {
        switch (level) {
            case 0:
                activity.provinceIndex = index;
                activity.cityIndex = 0;
                activity.areaIndex = 0;
                activity.streetIndex = 0;
                // Example: moving the province wheel to 4 sets provinceIndex to 4 and the city,
                // area and street indexes to 0. It removes those three cache entries and keeps the
                // province entry.
                activity.regionCache.remove("city");
                activity.regionCache.remove("area");
                activity.regionCache.remove("street");
                break;
            case 1:
                activity.cityIndex = index;
                activity.areaIndex = 0;
                activity.streetIndex = 0;
                activity.regionCache.remove("area");
                activity.regionCache.remove("street");
                break;
            case 2:
                activity.areaIndex = index;
                activity.streetIndex = 0;
                activity.regionCache.remove("street");
                break;
            case 3:
                // The street wheel has no lower level, so only its index changes. A level outside
                // 0 to 3 matches no case and does nothing.
                activity.streetIndex = index;
                break;
        }
    }
}
