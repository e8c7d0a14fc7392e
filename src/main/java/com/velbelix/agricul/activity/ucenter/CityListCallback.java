/*
 * Turns a city list response into a picker in the address editor. The name array is built once and
 * shared with CityItemSelectListener, so picker row i selects element i of the same list.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;

import java.util.List;

/**
 * Uc_AdrEditActivity 中城市列表请求的回调，弹出城市选择框。
 */
class CityListCallback extends ResponseCallback<List<LocationDetail>> {
    final Uc_AdrEditActivity activity;

    CityListCallback(Uc_AdrEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<LocationDetail> cityLocationDetailList, String msg) {
        final String[] cityNames = activity.toNameArray(cityLocationDetailList);
        activity.showPicker("请选择一个城市", cityNames,
                new CityItemSelectListener(this, cityNames, cityLocationDetailList));
    }

    @Override
    public boolean onError(int errorNo, String strMsg) {
        return super.onError(errorNo, strMsg);
    }
}
