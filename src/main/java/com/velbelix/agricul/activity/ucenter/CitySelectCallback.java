package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.cache.SharedPrefs;

import java.util.List;

/**
 * UserRegionActivity 中默认选中第一个城市的回调。
 */
class CitySelectCallback extends ResponseCallback<List<LocationDetail>> {
    final UserRegionActivity activity;

    CitySelectCallback(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<LocationDetail> response, String msg) {
        // Does nothing for an empty response. The first city is cached, shown and stored by id
        // before loadAreas continues the chain.
        if (response.isEmpty()) {
            return;
        }
        activity.regionCache.put("city", response.get(0));
        activity.cityView.setText(response.get(0).getName());
        SharedPrefs.putString("city", response.get(0).getId());
        activity.loadAreas();
    }

    @Override
    public boolean onError(int errorNo, String strMsg) {
        return super.onError(errorNo, strMsg);
    }
}
