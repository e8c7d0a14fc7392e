/*
 * Commits the wheel choice for one level of the activity's picker on click. It closes the dialog
 * and takes the item at that level's stored index. It then saves the item's id, shows its name,
 * puts it in regionMap and asks loadRegionByLevel to continue from that level.
 */
package com.velbelix.agricul.activity;

import android.view.View;
import android.widget.TextView;

import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.dialog.DialogHelper;

import java.util.List;

class WheelItemClickListener implements View.OnClickListener {

    final LocationBaseActivity activity;
    final DialogHelper dialog;
    final int level;
    /**
     * Holds a raw list of LocationDetail entries that each branch casts. The stored indices, set
     * by WheelSelectListener, must fall inside this list.
     */
    final List items;
    final TextView view;

    WheelItemClickListener(LocationBaseActivity mActivity, DialogHelper mDialog, int mLevel, List mItems, TextView mView) {
        activity = mActivity;
        dialog = mDialog;
        level = mLevel;
        items = mItems;
        view = mView;
    }

    @Override
    public void onClick(View v) {
        // The index is read at click time. For example, provinceIndex 2 left by the last wheel
        // move makes level 0 take items.get(2).
        dialog.dismissDialog();
        if (level == 0) {
            SharedPrefs.putString("province", ((LocationDetail) items.get(activity.provinceIndex)).getId());
            activity.provinceView.setText(((LocationDetail) items.get(activity.provinceIndex)).getName());
            activity.regionMap.put("province", (LocationDetail) items.get(activity.provinceIndex));
        } else if (1 == level) {
            SharedPrefs.putString("city", ((LocationDetail) items.get(activity.cityIndex)).getId());
            activity.cityView.setText(((LocationDetail) items.get(activity.cityIndex)).getName());
            activity.regionMap.put("city", (LocationDetail) items.get(activity.cityIndex));
        } else if (2 == level) {
            SharedPrefs.putString("area", ((LocationDetail) items.get(activity.areaIndex)).getId());
            activity.areaView.setText(((LocationDetail) items.get(activity.areaIndex)).getName());
            activity.regionMap.put("area", (LocationDetail) items.get(activity.areaIndex));
        } else if (3 == level) {
            SharedPrefs.putString("street", ((LocationDetail) items.get(activity.streetIndex)).getId());
            activity.streetView.setText(((LocationDetail) items.get(activity.streetIndex)).getName());
            activity.regionMap.put("street", (LocationDetail) items.get(activity.streetIndex));
            // Level 3 also stores the street under "streetValue", a key that the other levels do
            // not set.
            activity.regionMap.put("streetValue", (LocationDetail) items.get(activity.streetIndex));
        }
        activity.loadRegionByLevel(view, level);
    }
}
