package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.List;

/**
 * UserRegionActivity 中默认选中第一个区县的回调。
 */
class AreaSelectCallback extends ResponseCallback<List<LocationDetail>> {
    final UserRegionActivity activity;

    AreaSelectCallback(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<LocationDetail> response, String msg) {
        // Does nothing for an empty response. The first area is cached, shown and stored by id before
        // loadStreets continues the chain.
        if (response.isEmpty()) {
            return;
        }
        activity.regionCache.put("area", response.get(0));
        activity.areaView.setText(response.get(0).getName());
        SharedPrefs.putString("area", response.get(0).getId());
        activity.loadStreets();
    }

    @Override
    public boolean onError(int errorNo, String strMsg) {
        return super.onError(errorNo, strMsg);
    }
}
