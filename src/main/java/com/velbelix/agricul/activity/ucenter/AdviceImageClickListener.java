/*
 * Handles taps on the feedback photo grid, where position 0 is the add-photo slot and later
 * positions are chosen photos.
 */
package com.velbelix.agricul.activity.ucenter;

import android.Manifest;
import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.galleryfinal.permission.EasyPermissions;

class AdviceImageClickListener implements AdapterView.OnItemClickListener {
    final Uc_AdviceActivity activity;

    AdviceImageClickListener(Uc_AdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item list includes the add slot, so 4 items means 3 photos are already chosen.
        // Tapping the slot then only shows the limit notice.
        if (position == 0 && activity.uploadAdapter.getItems().size() >= 4) {
            activity.showNotice("最多只能上传3张照片");
            return;
        }
        if (position != 0) {
            // Tapping any other tile removes that photo. The position is used directly as the list
            // index because the add slot itself occupies index 0.
            activity.uploadAdapter.getItems().remove(position);
            activity.uploadAdapter.notifyDataSetChanged();
        } else {
            // Storage permission must be granted before the photo source sheet opens; otherwise a
            // permission request is made with request code 122.
            if (EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                activity.showActionSheet();
            } else {
                EasyPermissions.requestPermissions(activity, "权限申请", 122, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }
}
