/*
 * Closes the activity's picker dialog on click. When useDefault is false, it first saves a fixed
 * street id and name through saveArea and stores that id as the street preference.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.cache.SharedPrefs;

class DefaultStreetClickListener implements View.OnClickListener {

    final LocationBaseActivity activity;
    final boolean useDefault;

    DefaultStreetClickListener(LocationBaseActivity mActivity, boolean mUseDefault) {
        activity = mActivity;
        useDefault = mUseDefault;
    }

    @Override
    public void onClick(View view) {
        if (!useDefault) {
            activity.saveArea("110101001000", "东华门街道");
            SharedPrefs.putString("street", "110101001000");
        }
        activity.pickerDialog.dismissDialog();
    }
}
