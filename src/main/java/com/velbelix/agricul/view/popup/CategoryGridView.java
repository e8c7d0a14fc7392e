/*
 * Puts a three-column grid of category names in a PopupWindow that drops down under the anchor
 * view. The constructor builds the grid and the popup once. show opens it if it is not already
 * open. A tap first closes the popup and then, if a listener is set, reports the tapped category
 * along with the level given at creation.
 */
package com.velbelix.agricul.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.velbelix.agricul.bean.normal.CategoryFirst;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of categories dropping down from the button that opened it. A tap tells the listener
 * the category's id and name and the level given at creation (0 first level, 1 second), and
 * closes the grid.
 */
public class CategoryGridView {

    public interface CategorySelectListener {
        void onCategorySelected(String id, String name, int level);
    }

    private final View anchor;
    private final List<CategoryFirst> categories;
    private final int level;
    private final PopupWindow popup;
    private CategorySelectListener listener;

    /**
     * categories must not be null. Its order fixes the grid positions, which the click handler
     * uses directly as list indexes.
     */
    public CategoryGridView(View anchor, List<CategoryFirst> categories, int level) {
        this.anchor = anchor;
        this.categories = categories;
        this.level = level;
        Context context = anchor.getContext();
        List<String> names = new ArrayList<>();
        for (CategoryFirst category : categories) {
            names.add(category.getName());
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        grid.setBackgroundColor(0xffffffff);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position equals the list index, because the names were added in the
                // same order.
                CategoryFirst category = CategoryGridView.this.categories.get(position);
                // popup is already assigned here, since clicks only arrive after the constructor
                // has finished.
                popup.dismiss();
                if (listener != null) {
                    listener.onCategorySelected(category.getId(), category.getName(), CategoryGridView.this.level);
                }
            }
        });
        // The last argument makes the popup focusable, so it takes touches and the back key while
        // open.
        popup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // The background drawable together with setOutsideTouchable lets a touch outside the grid
        // close the popup.
        popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void show() {
        // A second call while the popup is open does nothing, so it is never shown twice.
        if (!popup.isShowing()) {
            popup.showAsDropDown(anchor);
        }
    }

    /**
     * Replaces the listener even when the popup is already open, and the next tap reports to the
     * new one.
     */
    public void show(CategorySelectListener listener) {
        this.listener = listener;
        show();
    }
}
