/*
 * Forwards each indicator tab selection to MainActivity, passing only the tab position to showTab.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.view.FragmentIndicator;

class MainTabSelectListener implements FragmentIndicator.OnIndicateListener {
    private final MainActivity activity;

    MainTabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndicate(View v, int position) {
        activity.showTab(position);
    }
}
