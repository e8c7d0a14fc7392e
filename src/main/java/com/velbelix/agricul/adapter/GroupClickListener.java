/*
 * Click handler that opens the category screen for the group header at a stored
 * ProductGroupAdapter position.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.bean.normal.ProductGroup;
import com.velbelix.agricul.cache.Navigator;

class GroupClickListener implements View.OnClickListener {
    final ProductGroupAdapter adapter;
    final int position;

    GroupClickListener(ProductGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up when clicked, so the position must still hold a ProductGroup at
        // that moment.
        Navigator.getInstance().openCategory("", (ProductGroup) adapter.getItem(position));
    }
}
