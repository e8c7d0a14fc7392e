/*
 * Click handler that opens the whole product screen through the Navigator singleton, whatever view
 * was clicked.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;

/**
 * 产品分类: the category tree.
 */
class HomeCategoryClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeCategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openWholeProduct();
    }
}
