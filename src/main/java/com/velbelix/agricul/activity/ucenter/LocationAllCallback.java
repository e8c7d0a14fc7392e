/*
 * Copies a full province, city, county and street result from a request into the region state of
 * the receiver's outer activity.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationAllBean;
import com.velbelix.agricul.cache.SharedPrefs;

/**
 * UserRegionActivity 中全量地区信息加载的回调，街道信息完整时填充省市区街道。
 */
class LocationAllCallback extends ResponseCallback<LocationAllBean> {
    final UserRegionActivity.LocationReceiver holder;

    LocationAllCallback(UserRegionActivity.LocationReceiver holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(LocationAllBean locationAllBean, String msg) {
        // Fills fields only when a street name is present. Otherwise all four labels and cached
        // entries stay unchanged. The labels exist only once the region dialog is built.
        if (locationAllBean != null && locationAllBean.getStreet() != null
                && locationAllBean.getStreet().getName() != null) {
            if (holder.outer.provinceView != null && holder.outer.cityView != null
                    && holder.outer.areaView != null && holder.outer.streetView != null) {
                holder.outer.provinceView.setText(locationAllBean.getProvince().getName());
                holder.outer.cityView.setText(locationAllBean.getCity().getName());
                holder.outer.areaView.setText(locationAllBean.getCounty().getName());
                holder.outer.streetView.setText(locationAllBean.getStreet().getName());
            }
            // The cache is written even when the labels are missing. RegionConfirmClickListener
            // still finds the street entry and can confirm without the dialog ever having been
            // shown.
            holder.outer.regionCache.put("province", locationAllBean.getProvince());
            holder.outer.regionCache.put("city", locationAllBean.getCity());
            holder.outer.regionCache.put("area", locationAllBean.getCounty());
            holder.outer.regionCache.put("street", locationAllBean.getStreet());
            // Only the street id is written to preferences here. The "province", "city" and "area"
            // keys keep whatever values they held before.
            SharedPrefs.putString("street", locationAllBean.getStreet().getId());
        }
    }
}
