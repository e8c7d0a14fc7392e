/*
 * Handles the street list response for the region dialog. A non-empty list is shown through
 * showRegionList so the user can choose. An empty list shows a short toast instead.
 */
package com.velbelix.agricul.activity.ucenter;

import android.widget.TextView;
import android.widget.Toast;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;

import java.util.List;

/**
 * UserRegionActivity 中街道列表请求的回调。
 */
class StreetCallback extends ResponseCallback<List<LocationDetail>> {
    final UserRegionActivity activity;
    final TextView textView;
    final int level;

    StreetCallback(UserRegionActivity activity, TextView textView, int level) {
        this.activity = activity;
        this.textView = textView;
        this.level = level;
    }

    @Override
    public void onSuccess(List<LocationDetail> response, String msg) {
        // Unlike the city and area callbacks, no default street id is stored here, and no further
        // level is loaded.
        if (response.size() > 0) {
            activity.showRegionList(response, textView, level);
        } else {
            Toast.makeText(activity.context, "没有街道信息", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onError(int errorNo, String strMsg) {
        return super.onError(errorNo, strMsg);
    }
}
