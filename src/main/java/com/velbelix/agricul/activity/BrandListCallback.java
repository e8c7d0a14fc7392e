/*
 * Handles the brand-list response for CategoryActivity. When the list holds at least one brand, it
 * fills the selector popup's category_select_display grid with a BrandAdapter built from those
 * brands and attaches a BrandItemClickListener. A null or empty list leaves the grid as it was.
 */
package com.velbelix.agricul.activity;

import android.util.Log;
import android.widget.GridView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.normal.Brand;
import com.velbelix.agricul.api.ResponseCallback;

import java.util.List;

class BrandListCallback extends ResponseCallback<List<Brand>> {
    final CategoryActivity activity;

    BrandListCallback(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Brand> result, String msg) {
        // Logs the brand count, which is 0 for a null result.
        Log.e("", "result===" + (result != null ? result.size() : 0));
        if (result != null && result.size() > 0) {
            GridView pinnedView = (GridView) activity.selectorView.findViewById(R.id.category_select_display);
            // BrandAdapter is an inner class of CategoryActivity, so it has to be created through
            // the activity instance.
            CategoryActivity.BrandAdapter brandAdapter = activity.new BrandAdapter(activity.context, result);
            pinnedView.setOnItemClickListener(new BrandItemClickListener(this));
            pinnedView.setAdapter(brandAdapter);
        }
    }
}
