/*
 * Confirms the street chosen in the fragment's region picker. Without a street it only shows a
 * toast. Otherwise it writes the street name into locationView. If that name equals the address
 * given at construction, the dialog just closes. If not, the region is saved, sent to the server
 * when logged in, and then the dialog closes.
 */
package com.velbelix.agricul.activity;

import android.util.Log;
import android.view.View;

import com.velbelix.agricul.R;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.photo.login.LoginChecker;
import com.velbelix.agricul.utils.AppUtils;

class FragmentStreetConfirmClickListener implements View.OnClickListener {
    private final String address;
    private final LocationBaseFragment fragment;

    FragmentStreetConfirmClickListener(LocationBaseFragment fragment, String address) {
        this.fragment = fragment;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // A street must be chosen; the other levels are not checked here.
        if (fragment.regionMap.get("street") != null) {
            fragment.locationView.setText(fragment.regionMap.get("street").getName());
            Log.e("我需要的地址", address + "===" + fragment.locationView.getText().toString());
            // Same name as before: nothing to save.
            if (address.equals(fragment.locationView.getText().toString())) {
                fragment.pickerDialog.dismissDialog();
            } else {
                // Arguments run street, province, city, area, id before name at each level. The
                // province, city and area entries must all be present, since each is dereferenced.
                fragment.saveRegion(fragment.regionMap.get("street").getId(), fragment.regionMap.get("street").getName(), fragment.regionMap.get("province").getId(), fragment.regionMap.get("province").getName(), fragment.regionMap.get("city").getId(), fragment.regionMap.get("city").getName(),
                        fragment.regionMap.get("area").getId(), fragment.regionMap.get("area").getName());
                if (LoginChecker.isLoggedIn()) {
                    // Reads the value stored under "street", after saveRegion has run.
                    ApiService.setRegion(SharedPrefs.getString("street", ""),
                            new StreetLocationCallback(this)
                    );
                }
                fragment.pickerDialog.dismissDialog();
            }
        } else {
            AppUtils.showShortToastRes(R.string.home_location_uncancel);
        }
    }
}
