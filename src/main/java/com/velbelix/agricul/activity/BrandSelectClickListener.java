/*
 * Click handler bound to one position of CategoryActivity's brand adapter. It toggles the
 * activity's brandId filter, redraws the adapter with the new selection, reloads products and
 * closes the popup.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.bean.normal.Brand;

class BrandSelectClickListener implements View.OnClickListener {

    final CategoryActivity.BrandAdapter adapter;
    final int position;

    BrandSelectClickListener(CategoryActivity.BrandAdapter brandAdapter, int position) {
        this.adapter = brandAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A click whose position is no longer inside the adapter's data is ignored.
        if (adapter.getCount() > position) {
            Brand item = (Brand) adapter.getItem(position);
            // Clicking the selected brand again clears the selection
            if (item.getId().equals(adapter.activity.brandId)) {
                // For example, tapping brand "7" while brandId is "7" sets it to "", and tapping
                // "9" sets it to "9".
                adapter.activity.brandId = "";
            } else {
                adapter.activity.brandId = item.getId();
            }
            // Old results are reset before the reload is requested, and the popup is dismissed
            // only after the load has started.
            adapter.activity.resetResults(false);
            adapter.setSelectedId(adapter.activity.brandId);
            adapter.notifyDataSetChanged();
            adapter.activity.loadProducts(true, adapter.activity.keyword, adapter.activity.categoryId, adapter.activity.page);
            adapter.activity.expandTab.dismissPopup();
        }
    }
}
