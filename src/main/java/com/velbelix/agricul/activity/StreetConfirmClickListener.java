/*
 * Confirms the chosen street. It shows the street in locationView, saves it, sends the stored
 * street id through ApiService.setRegion when logged in, and then closes the picker. With no
 * street in regionMap, it shows a toast and leaves the dialog open.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.photo.login.LoginChecker;
import com.velbelix.agricul.utils.AppUtils;

class StreetConfirmClickListener implements View.OnClickListener {

    final LocationBaseActivity activity;

    StreetConfirmClickListener(LocationBaseActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.regionMap.get("street") != null) {
            activity.locationView.setText(activity.regionMap.get("street").getName());
            activity.saveArea(activity.regionMap.get("street").getId(),
                    activity.regionMap.get("street").getName());
            if (LoginChecker.isLoggedIn())
                ApiService.setRegion(SharedPrefs.getString("street", ""), new UserPermissionCallback(this));

            activity.pickerDialog.dismissDialog();
        } else
            AppUtils.showShortToastRes(R.string.home_location_uncancel);
    }
}
