/*
 * Loads the child categories of the tapped first-level category, reading the item from the adapter
 * that CategoryFirstCallback stored on the activity.
 */
package com.velbelix.agricul.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.bean.normal.CategoryFirst;

class CategoryFirstClickListener implements AdapterView.OnItemClickListener {

    final CategoryFirstCallback parent;

    CategoryFirstClickListener(final CategoryFirstCallback p) {
        parent = p;
    }

    @Override
    public void onItemClick(AdapterView<?> parent2, View view, int position, long id) {
        CategoryFirst item = (CategoryFirst) parent.activity.stairAdapter.getItem(position);
        String categoryId = item.getId();
        // An item whose id is empty sends no request, so the child list keeps whatever it last
        // showed.
        if (!TextUtils.isEmpty(categoryId)) {
            ApiService.fetchCategoryChildren(categoryId, new CategoryListCallback(this));
        }
    }
}
