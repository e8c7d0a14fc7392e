/*
 * Opens a category page when a sub-category tile is tapped in the sticky grid. The tapped
 * CategoryChild is wrapped in a new ProductGroup carrying its id and name, and that group is
 * handed to Navigator.openCategory.
 */
package com.velbelix.agricul.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.agricul.bean.normal.CategoryChild;
import com.velbelix.agricul.bean.normal.ProductGroup;
import com.velbelix.agricul.cache.Navigator;

import java.util.ArrayList;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final CategoryListCallback owner;
    final ArrayList items;


    CategoryItemClickListener(CategoryListCallback owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same flattened list that the grid's adapter was built from, so
        // items must stay in step with that adapter.
        CategoryChild item = (CategoryChild) items.get(position);

        ProductGroup productGroup = new ProductGroup();
        productGroup.setCatogeryId(item.getId());
        productGroup.setCatogeryName(item.getName());

        Navigator.getInstance().openCategory("", productGroup);
    }
}
