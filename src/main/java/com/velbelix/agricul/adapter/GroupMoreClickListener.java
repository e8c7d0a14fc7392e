/*
 * Click handler that opens the category screen for a ProductGroup captured when the row was bound.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.bean.normal.ProductGroup;
import com.velbelix.agricul.cache.Navigator;

class GroupMoreClickListener implements View.OnClickListener {
    final ProductGroupListAdapter adapter;
    final ProductGroup group;

    GroupMoreClickListener(ProductGroupListAdapter adapter, ProductGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        // The stored adapter is not consulted; only the captured group is passed, with an empty
        // first argument.
        Navigator.getInstance().openCategory("", group);
    }
}
