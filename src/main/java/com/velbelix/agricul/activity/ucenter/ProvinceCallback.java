/*
 * Handles the province list response for the region dialog. It does nothing for a null or empty
 * list. Every non-empty list caches its first province and then calls loadCities.
 */
package com.velbelix.agricul.activity.ucenter;

import android.text.TextUtils;
import android.widget.TextView;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.List;

/**
 * UserRegionActivity 中省份列表请求的回调。
 */
class ProvinceCallback extends ResponseCallback<List<LocationDetail>> {
    final UserRegionActivity activity;
    final String keyword;
    final TextView textView;
    final int level;

    ProvinceCallback(UserRegionActivity activity, String keyword, TextView textView, int level) {
        this.activity = activity;
        this.keyword = keyword;
        this.textView = textView;
        this.level = level;
    }

    @Override
    public void onSuccess(List<LocationDetail> response, String msg) {
        if (response == null || response.size() == 0) {
            return;
        }
        // A non-empty keyword shows the list so the user can choose. A null or empty keyword picks
        // the first province without asking and saves its id and name directly.
        if (!TextUtils.isEmpty(keyword)) {
            activity.showRegionList(response, textView, level);
        } else {
            SharedPrefs.putString("province", response.get(0).getId());
            activity.provinceView.setText(response.get(0).getName());
        }
        // Both branches cache element 0. With a keyword, the cache therefore holds the first
        // province until the user confirms a different row.
        activity.regionCache.put("province", response.get(0));

        activity.loadCities();
    }

    @Override
    public boolean onError(int errorNo, String strMsg) {
        return super.onError(errorNo, strMsg);
    }
}
