/*
 * Applies a full province, city, county and street result to the activity that owns the location
 * listener, reaching it through owner.activity. The county fills the "area" slot, so the four
 * regionMap keys match the ones the cascade callbacks use.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationAllBean;
import com.velbelix.agricul.cache.SharedPrefs;

class LocationAllCallback extends ResponseCallback<LocationAllBean> {

    final LocationBaseActivity.ActivityLocationListener owner;

    LocationAllCallback(LocationBaseActivity.ActivityLocationListener mOwner) {
        owner = mOwner;
    }

    @Override
    public void onSuccess(LocationAllBean locationAllBean, String s) {
        // The response is applied only when it carries a named street; then all four map entries are
        // set, and all four views too once they exist.
        if (locationAllBean != null && locationAllBean.getStreet() != null
                && locationAllBean.getStreet().getName() != null) {
            // The views are written only if all four are non-null. When any view is null, the
            // regionMap entries and the street preference below are still updated.
            if (owner.activity.provinceView != null && owner.activity.cityView != null
                    && owner.activity.areaView != null && owner.activity.streetView != null) {
                owner.activity.provinceView.setText(locationAllBean.getProvince().getName());
                owner.activity.cityView.setText(locationAllBean.getCity().getName());
                owner.activity.areaView.setText(locationAllBean.getCounty().getName());
                owner.activity.streetView.setText(locationAllBean.getStreet().getName());
            }
            owner.activity.regionMap.put("province", locationAllBean.getProvince());
            owner.activity.regionMap.put("city", locationAllBean.getCity());
            owner.activity.regionMap.put("area", locationAllBean.getCounty());
            owner.activity.regionMap.put("street", locationAllBean.getStreet());
            // Only the street id is written to SharedPrefs here; the province, city and area
            // preferences keep their earlier values.
            SharedPrefs.putString("street", locationAllBean.getStreet().getId());
        }
    }
}
