/*
 * Applies a province pick in the address editor. The index sets provinceText and provinceId from
 * the parallel names and items. City, county and street then go back to the prompt text with empty
 * ids, because all of them depended on the old province.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.normal.LocationDetail;

import java.util.List;

/**
 * Uc_AdrEditActivity 中省份选择框的选择回调，选中后重置市、区、街道。
 */
class ProvinceItemSelectListener implements Uc_AdrEditActivity.PickCallback {
    final ProvinceListCallback parent;
    final String[] names;
    final List items;

    ProvinceItemSelectListener(ProvinceListCallback parent, String[] names, List items) {
        this.parent = parent;
        this.names = names;
        this.items = items;
    }

    @Override
    public void onPicked(int index) {
        parent.activity.provinceText.setText(names[index]);
        parent.activity.provinceId = ((LocationDetail) items.get(index)).getId();

        parent.activity.cityText.setText("请选择");
        parent.activity.countyText.setText("请选择");
        parent.activity.streetText.setText("请选择");
        parent.activity.cityId = "";
        parent.activity.countyId = "";
        parent.activity.streetId = "";
    }
}
