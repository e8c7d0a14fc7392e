/*
 * Applies a street chosen in the picker: the name is shown in the address editor and the matching
 * LocationDetail's id is stored as streetId.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.normal.LocationDetail;

import java.util.List;

class StreetChoiceListener implements Uc_AdrEditActivity.PickCallback {
    final StreetListCallback callback;
    final String[] streets;
    final List details;

    StreetChoiceListener(StreetListCallback callback, String[] streets, List details) {
        this.callback = callback;
        this.streets = streets;
        this.details = details;
    }

    @Override
    public void onPicked(int index) {
        callback.activity.streetText.setText(streets[index]);
        // streets and details are parallel lists built from the same response, so the picked index
        // selects the same street in both.
        callback.activity.streetId = ((LocationDetail) details.get(index)).getId();
    }
}
