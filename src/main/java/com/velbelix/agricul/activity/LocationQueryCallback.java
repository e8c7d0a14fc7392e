/*
 * Fills the location fragment from a server lookup of the full address. It writes province, city,
 * county and street into the region views, into regionMap and into preferences.
 */
package com.velbelix.agricul.activity;

import android.util.Log;

import com.velbelix.agricul.bean.normal.LocationAllBean;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.api.ResponseCallback;

class LocationQueryCallback extends ResponseCallback<LocationAllBean> {
    private final LocationBaseFragment.FragmentLocationListener fragmentListener;

    LocationQueryCallback(LocationBaseFragment.FragmentLocationListener fragment) {
        this.fragmentListener = fragment;
    }

    @Override
    public void onSuccess(LocationAllBean result, String message) {
        // Only the street name is null-checked. Province, city and county must be non-null
        // whenever it is set, because they are dereferenced below.
        if (result != null && result.getStreet() != null && result.getStreet().getName() != null) {
            // The views exist only once the region dialog is built; the map is filled either way.
            if (fragmentListener.fragment.provinceView != null && fragmentListener.fragment.cityView != null
                    && fragmentListener.fragment.areaView != null && fragmentListener.fragment.streetView != null) {
                fragmentListener.fragment.provinceView.setText(result.getProvince().getName());   //省
                fragmentListener.fragment.cityView.setText(result.getCity().getName());           //市
                fragmentListener.fragment.areaView.setText(result.getCounty().getName());         //区
                fragmentListener.fragment.streetView.setText(result.getStreet().getName());       //街道
            }
            fragmentListener.fragment.regionMap.put("province", result.getProvince());
            fragmentListener.fragment.regionMap.put("city", result.getCity());
            // The county is stored under the "area" key, matching the level-2 key used by
            // LocationItemClickListener.
            fragmentListener.fragment.regionMap.put("area", result.getCounty());
            fragmentListener.fragment.regionMap.put("street", result.getStreet());
            SharedPrefs.putString("province", result.getProvince().getId());
            SharedPrefs.putString("city", result.getCity().getId());
            SharedPrefs.putString("area", result.getCounty().getId());
            SharedPrefs.putString("street", result.getStreet().getId());
            // Logs whether the street entry is now present in the map.
            Log.e("", "" + (fragmentListener.fragment.regionMap.get("street") != null));
        }
    }
}
