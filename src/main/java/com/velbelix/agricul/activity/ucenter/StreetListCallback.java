/*
 * Turns the street lookup response into a picker dialog. The details become a name array shown
 * under a title, and a StreetChoiceListener applies the user's choice.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.LocationDetail;

import java.util.List;

class StreetListCallback extends ResponseCallback<List<LocationDetail>> {
    final Uc_AdrEditActivity activity;

    StreetListCallback(Uc_AdrEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<LocationDetail> details, String message) {
        // A null or empty list shows a toast and opens no picker, so streetId keeps its previous
        // value.
        if (details == null || details.size() == 0) {
            activity.showToast("没有街道信息.");
            return;
        }
        final String[] streets = activity.toNameArray(details);
        activity.
                showPicker("请选择一个街道", streets,
                        new StreetChoiceListener(this, streets, details));
    }

    @Override
    public boolean onError(int errorCode, String msg) {
        return super.onError(errorCode, msg);
    }
}
