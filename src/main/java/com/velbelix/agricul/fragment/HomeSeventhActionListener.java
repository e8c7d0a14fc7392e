/*
 * Opens the farming screen through the shared Navigator when the home entry is clicked; the
 * click's view is not used.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;

class HomeSeventhActionListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeSeventhActionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openFarming();
    }
}
