/*
 * Handles the city list response for the region dialog. The list always goes to showRegionList
 * first. A non-empty list then stores the first city id under the "city" preference and continues
 * with loadAreas.
 */
package com.velbelix.agricul.activity.ucenter;

import android.widget.TextView;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.List;

/**
 * UserRegionActivity 中城市列表请求的回调。
 */
class CityCallback extends ResponseCallback<List<LocationDetail>> {
    final UserRegionActivity activity;
    final TextView textView;
    final int level;

    CityCallback(UserRegionActivity activity, TextView textView, int level) {
        this.activity = activity;
        this.textView = textView;
        this.level = level;
    }

    @Override
    public void onSuccess(List<LocationDetail> response, String msg) {
        // This call comes before the emptiness check, so a null or empty list also reaches
        // showRegionList.
        activity.showRegionList(response, textView, level);

        // Only a non-empty response stores the first city id as the default and continues with
        // loadAreas.
        if (response != null && response.size() > 0) {
            SharedPrefs.putString("city", response.get(0).getId());
            activity.loadAreas();
        }
    }

    @Override
    public boolean onError(int errorNo, String strMsg) {
        return super.onError(errorNo, strMsg);
    }
}
