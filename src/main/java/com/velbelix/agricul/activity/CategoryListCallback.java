/*
 * Turns the category-tree response into the flat sub-category grid of the activity reached through
 * owner.parent.activity. Each group's children are collected in order into one list, and each
 * child is tagged with its group. That one list backs both a new CategoryChildAdapter and the
 * CategoryItemClickListener, so grid positions and listener positions match.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.adapter.CategoryChildAdapter;
import com.velbelix.agricul.bean.normal.CategoryChild;
import com.velbelix.agricul.bean.normal.CategoryGroup;
import com.velbelix.agricul.api.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class CategoryListCallback extends ResponseCallback<List<CategoryGroup>> {

    final CategoryFirstClickListener owner;

    CategoryListCallback(CategoryFirstClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<CategoryGroup> categoryBeans, String result) {
        if (categoryBeans != null) {
            // Flatten all sub-categories, remembering the group each one belongs to
            ArrayList<CategoryChild> childList = new ArrayList<CategoryChild>();
            // For example, group A with 2 children and group B with 3 gives a 5-item list:
            // positions 0 and 1 come from A, and positions 2 to 4 come from B.
            for (CategoryGroup category : categoryBeans) {
                List<CategoryChild> subcate = category.getSubcate();
                // The loop needs each group to return a non-null sub-category list.
                for (CategoryChild child : subcate) {
                    child.setParent(category);
                    childList.add(child);
                }
            }
            // Each response replaces the adapter. A null list leaves the existing adapter in
            // place.
            owner.parent.activity.gridAdapter = new CategoryChildAdapter(owner.parent.activity.context, childList);
            owner.parent.activity.stickyGrid.setAdapter(owner.parent.activity.gridAdapter);

            owner.parent.activity.stickyGrid.setOnItemClickListener(new CategoryItemClickListener(this, childList));
        }
    }
}
