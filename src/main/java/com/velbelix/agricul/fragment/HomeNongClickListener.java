/*
 * Click handler that opens the category screen through the Navigator singleton, with both
 * arguments null so no filter is passed.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;

/**
 * 农品: the product list screen, unfiltered.
 */
class HomeNongClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeNongClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openCategory(null, null);
    }
}
