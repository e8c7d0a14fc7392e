/*
 * Picks the first street as the default for the region dialog, caching it and showing its name. An
 * empty list resets the label to the street placeholder and leaves any earlier cache entry in
 * place.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;

import java.util.List;

/**
 * UserRegionActivity 中默认选中第一个街道的回调。
 */
class StreetSelectCallback extends ResponseCallback<List<LocationDetail>> {
    final UserRegionActivity activity;

    StreetSelectCallback(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<LocationDetail> response, String msg) {
        if (response.size() > 0) {
            // Only the cache is set here. The "street" preference is not written, unlike the
            // street level of RegionItemClickListener.
            activity.regionCache.put("street", response.get(0));
            activity.streetView.setText(response.get(0).getName());
        } else {
            activity.streetView.setText("街道");
        }
    }

    @Override
    public boolean onError(int errorNo, String strMsg) {
        return super.onError(errorNo, strMsg);
    }
}
