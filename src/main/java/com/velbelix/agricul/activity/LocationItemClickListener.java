/*
 * Applies one choice from the region picker: province, city, area or street, chosen by level 0 to
 * 3. The chosen entry is read at the fragment's matching index field. Its id is written to the
 * same-named preference, its name to the matching view, and the entry itself to the fragment's
 * regionMap. The fragment then loads the next level.
 */
package com.velbelix.agricul.activity;

import android.view.View;
import android.widget.TextView;

import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.dialog.DialogHelper;

import java.util.List;

class LocationItemClickListener implements View.OnClickListener {
    private final int level;
    private final LocationBaseFragment fragment;
    private final DialogHelper dialog;
    private final List<LocationDetail> items;
    private final TextView textView;

    LocationItemClickListener(LocationBaseFragment fragment, DialogHelper dialog, int level, List<LocationDetail> items, TextView textView) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.level = level;
        this.items = items;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before any update; an index outside items throws
        // IndexOutOfBoundsException here.
        dialog.dismissDialog();
        // For example, with level 1 and cityIndex 2, items.get(2) supplies the "city" preference
        // id and the city view text.
        if (level == 0) {
            SharedPrefs.putString("province", items.get(fragment.provinceIndex).getId());
            fragment.provinceView.setText(items.get(fragment.provinceIndex).getName());
            fragment.regionMap.put("province", items.get(fragment.provinceIndex));
        } else if (1 == level) {
            SharedPrefs.putString("city", items.get(fragment.cityIndex).getId());
            fragment.cityView.setText(items.get(fragment.cityIndex).getName());
            fragment.regionMap.put("city", items.get(fragment.cityIndex));
        } else if (2 == level) {
            SharedPrefs.putString("area", items.get(fragment.areaIndex).getId());
            fragment.areaView.setText(items.get(fragment.areaIndex).getName());
            fragment.regionMap.put("area", items.get(fragment.areaIndex));
        } else if (3 == level) {
            SharedPrefs.putString("street", items.get(fragment.streetIndex).getId());
            fragment.streetView.setText(items.get(fragment.streetIndex).getName());
            fragment.regionMap.put("street", items.get(fragment.streetIndex));
            // The street entry is stored under both "street" and "streetValue".
            fragment.regionMap.put("streetValue", items.get(fragment.streetIndex));
        }
        // Runs for every level, including values outside 0 to 3 that skip all the updates above.
        fragment.loadRegionByLevel(textView, level);
    }
}
