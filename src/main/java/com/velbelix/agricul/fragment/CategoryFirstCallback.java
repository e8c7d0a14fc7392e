/*
 * Loads the first-level categories into the set-price fragment and opens a grid dialog, anchored
 * to the given view, to choose one. A null response leaves both the list and the dialog untouched.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.CategoryFirst;
import com.velbelix.agricul.view.popup.CategoryGridView;

import java.util.List;

class CategoryFirstCallback extends ResponseCallback<List<CategoryFirst>> {
    final Uc_SetPriceFragment fragment;
    final View view;

    CategoryFirstCallback(Uc_SetPriceFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onSuccess(List<CategoryFirst> categoryFirsts, String msg) {
        if (categoryFirsts != null) {
            // Clearing and refilling keeps the same list instance that the fragment holds, rather
            // than replacing it.
            fragment.firstCategories.clear();
            fragment.firstCategories.addAll(categoryFirsts);
            //弹出选择一级分类的dialog
            fragment.categoryDialog = new CategoryGridView(view, fragment.firstCategories, 0);
            fragment.categoryDialog.show();
            fragment.showCategoryDialog();
        }
    }
}
