/*
 * Opens the gift screen through the shared Navigator when the home entry is clicked; the click's
 * view is not used.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;

class HomeFourthActionListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeFourthActionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openGift();
    }
}
