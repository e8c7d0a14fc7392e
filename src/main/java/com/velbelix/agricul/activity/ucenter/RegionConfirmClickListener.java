/*
 * Confirms the region dialog. With a cached street, the street is passed to loadCityCode, saved to
 * the server if the user is logged in, and the dialog closes. Without one, a toast appears and the
 * dialog stays open.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.photo.SessionState;
import com.velbelix.agricul.utils.AppUtils;

/**
 * UserRegionActivity 中确认按钮的 OnClickListener。
 */
class RegionConfirmClickListener implements View.OnClickListener {
    final UserRegionActivity activity;

    RegionConfirmClickListener(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.regionCache.get("street") != null) {
            activity.loadCityCode(activity.regionCache.get("street").getId(),
                    activity.regionCache.get("street").getName());

            if (SessionState.LoginChecker.isLoggedIn()) {
                // The id sent comes from the "street" preference, not from the cached entry.
                // StreetSelectCallback caches a street without writing that preference, so the two
                // can differ.
                ApiService.setRegion(SharedPrefs.getString("street", ""),
                        new RegionSaveCallback(this));
            }

            activity.regionPicker.dismissDialog();
        } else {
            AppUtils.showShortToastRes(R.string.home_location_uncancel);
        }
    }
}
