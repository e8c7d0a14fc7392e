/*
 * Confirms the highlighted row of a region list dialog. The dialog closes first. The level then
 * chooses which activity index field, kept up to date by RegionWheelChangeListener, selects the
 * item. That item is saved as a preference id, as label text and as a regionCache entry. Finally
 * loadRegionLevel continues from this level.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;
import android.widget.TextView;

import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.dialog.DialogHelper;

import java.util.List;

/**
 * UserRegionActivity 中地区列表选择框确认的 OnClickListener，
 * 按 level 保存当前选中的省、市、区或街道。
 */
class RegionItemClickListener implements View.OnClickListener {
    final UserRegionActivity activity;
    final DialogHelper dialog;
    final int level;
    /**
     * The list shown in the dialog. The activity's index for this level must be inside its bounds,
     * or get throws.
     */
    final List items;
    final TextView textView;

    RegionItemClickListener(UserRegionActivity activity, DialogHelper dialog,
                            int level, List items, TextView textView) {
        this.activity = activity;
        this.dialog = dialog;
        this.level = level;
        this.items = items;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the lookup, so it closes even if the lookup below throws.
        dialog.dismissDialog();

        // Levels 0 to 3 mean province, city, area and street. Any other level saves nothing but
        // still reaches loadRegionLevel.
        if (level == 0) {
            // For example, with provinceIndex 2 the third province's id, name and object are all
            // written.
            SharedPrefs.putString("province", ((LocationDetail) items.get(activity.provinceIndex)).getId());
            activity.provinceView.setText(((LocationDetail) items.get(activity.provinceIndex)).getName());
            activity.regionCache.put("province", (LocationDetail) items.get(activity.provinceIndex));
        } else if (1 == level) {
            SharedPrefs.putString("city", ((LocationDetail) items.get(activity.cityIndex)).getId());
            activity.cityView.setText(((LocationDetail) items.get(activity.cityIndex)).getName());
            activity.regionCache.put("city", (LocationDetail) items.get(activity.cityIndex));
        } else if (2 == level) {
            SharedPrefs.putString("area", ((LocationDetail) items.get(activity.areaIndex)).getId());
            activity.areaView.setText(((LocationDetail) items.get(activity.areaIndex)).getName());
            activity.regionCache.put("area", (LocationDetail) items.get(activity.areaIndex));
        } else if (3 == level) {
            SharedPrefs.putString("street", ((LocationDetail) items.get(activity.streetIndex)).getId());
            activity.streetView.setText(((LocationDetail) items.get(activity.streetIndex)).getName());
            activity.regionCache.put("street", (LocationDetail) items.get(activity.streetIndex));
            // Only the street level also writes a "streetValue" entry. RegionWheelChangeListener
            // never removes that entry.
            activity.regionCache.put("streetValue", (LocationDetail) items.get(activity.streetIndex));
        }

        activity.loadRegionLevel(textView, level);
    }
}
