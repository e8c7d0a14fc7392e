/*
 * Applies a city pick in the address editor. The index sets cityText and cityId from the parallel
 * names and items. The county and street labels then go back to the prompt and their ids become
 * empty, because those choices were made under the previous city.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.normal.LocationDetail;

import java.util.List;

/**
 * Uc_AdrEditActivity 中城市选择框的选择回调，选中后重置区、街道。
 */
class CityItemSelectListener implements Uc_AdrEditActivity.PickCallback {
    final CityListCallback parent;
    final String[] names;
    final List items;

    CityItemSelectListener(CityListCallback parent, String[] names, List items) {
        this.parent = parent;
        this.names = names;
        this.items = items;
    }

    @Override
    public void onPicked(int index) {
        parent.activity.cityText.setText(names[index]);
        parent.activity.cityId = ((LocationDetail) items.get(index)).getId();

        parent.activity.countyText.setText("请选择");
        parent.activity.streetText.setText("请选择");
        parent.activity.countyId = "";
        parent.activity.streetId = "";
    }
}
