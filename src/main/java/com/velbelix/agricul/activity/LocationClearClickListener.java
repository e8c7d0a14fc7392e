/*
 * Handles a click in the region picker and always closes the picker dialog afterwards.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.cache.SharedPrefs;

class LocationClearClickListener implements View.OnClickListener {
    private final boolean clearAddress;
    private final LocationBaseFragment fragment;

    LocationClearClickListener(LocationBaseFragment fragment, boolean clearAddress) {
        this.fragment = fragment;
        this.clearAddress = clearAddress;
    }

    @Override
    public void onClick(View v) {
        // Only when the flag is false is the shown location text blanked, the saved region reset
        // to eight empty values and the "street" preference emptied.
        if (!clearAddress){
            fragment.locationView.setText("");
            fragment.saveRegion("","","","","","","" ,"");
            SharedPrefs.putString("street","");
        }
        fragment.pickerDialog.dismissDialog();
    }
}
