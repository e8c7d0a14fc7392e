/*
 * Turns a province list response into a picker in the address editor. The name array is built once
 * and passed to ProvinceItemSelectListener, so picker row i selects element i of the same list.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;

import java.util.List;

/**
 * Uc_AdrEditActivity 中省份列表请求的回调，弹出省份选择框。
 */
class ProvinceListCallback extends ResponseCallback<List<LocationDetail>> {
    final Uc_AdrEditActivity activity;

    ProvinceListCallback(Uc_AdrEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<LocationDetail> locationDetailList, String msg) {
        final String[] strArr = activity.toNameArray(locationDetailList);
        activity.showPicker("请选择一个省", strArr,
                new ProvinceItemSelectListener(this, strArr, locationDetailList));
    }

    @Override
    public boolean onError(int errorNo, String strMsg) {
        return super.onError(errorNo, strMsg);
    }
}
