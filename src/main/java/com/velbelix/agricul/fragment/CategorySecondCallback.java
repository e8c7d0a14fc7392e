/*
 * Loads the second-level categories into the set-price fragment and opens a grid dialog, anchored
 * to the given view, to choose one. A null response changes nothing.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.CategoryFirst;
import com.velbelix.agricul.view.popup.CategoryGridView;

import java.util.List;

class CategorySecondCallback extends ResponseCallback<List<CategoryFirst>> {
    final Uc_SetPriceFragment fragment;
    final View view;

    CategorySecondCallback(Uc_SetPriceFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onSuccess(List<CategoryFirst> second, String msg) {
        if (second != null) {
            // Refills categoryList in place, so the fragment keeps its own list instance.
            fragment.categoryList.clear();
            fragment.categoryList.addAll(second);
            //弹出选择二级分类的dialog
            fragment.categoryDialog = new CategoryGridView(view, fragment.categoryList, 1);
            fragment.categoryDialog.show();
            fragment.showCategoryDialog();
        }
    }
}
