/*
 * Row click handler for CategoryAdapter that passes the captured position, row view and parent to
 * the adapter's current listener, and ignores the click when none is set.
 */
package com.velbelix.agricul.adapter;

import android.view.View;
import android.view.ViewGroup;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final int position;
    final View itemView;
    final ViewGroup parent;

    CategoryClickListener(CategoryAdapter adapter,int position,View itemView,ViewGroup parent) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        if(this.adapter.listener != null) {
            this.adapter.listener.onCategoryClick(this.position, this.itemView, this.parent);
        }
    }
}
