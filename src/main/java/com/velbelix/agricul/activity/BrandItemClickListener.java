/*
 * Item-click listener that BrandListCallback attaches to the brand grid in the category selector
 * popup, keeping that callback as its owner.
 */
package com.velbelix.agricul.activity;

import android.view.View;
import android.widget.AdapterView;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
    final BrandListCallback owner;

    BrandItemClickListener(BrandListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }
}
