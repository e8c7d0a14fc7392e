/*
 * Applies a county pick in the address editor. The picked index reads both the shown name and the
 * matching LocationDetail, so names and items must be parallel. The street choice is cleared
 * because it belonged to the previous county.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.normal.LocationDetail;

import java.util.List;

/**
 * Uc_AdrEditActivity 中区县选择框的选择回调，选中后重置街道。
 */
class AreaItemSelectListener implements Uc_AdrEditActivity.PickCallback {
    final AreaListCallback parent;
    final String[] names;
    final List items;

    AreaItemSelectListener(AreaListCallback parent, String[] names, List items) {
        this.parent = parent;
        this.names = names;
        this.items = items;
    }

    @Override
    public void onPicked(int index) {
        parent.activity.countyText.setText(names[index]);
        parent.activity.countyId = ((LocationDetail) items.get(index)).getId();

        parent.activity.streetText.setText("请选择");
        parent.activity.streetId = "";
    }
}
