/*
 * Turns a county list response into a picker in the address editor. A pick is handled by an
 * AreaItemSelectListener that holds this callback.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;

import java.util.List;

/**
 * Uc_AdrEditActivity 中区县列表请求的回调，弹出区县选择框。
 */
class AreaListCallback extends ResponseCallback<List<LocationDetail>> {
    final Uc_AdrEditActivity activity;

    AreaListCallback(Uc_AdrEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<LocationDetail> areaLocationDetailList, String msg) {
        // The same array feeds both the picker labels and the listener, so picker row i maps to
        // list element i.
        final String[] areaNames = activity.toNameArray(areaLocationDetailList);
        activity.showPicker("请选择一个区", areaNames,
                new AreaItemSelectListener(this, areaNames, areaLocationDetailList));
    }

    @Override
    public boolean onError(int errorNo, String strMsg) {
        return super.onError(errorNo, strMsg);
    }
}
