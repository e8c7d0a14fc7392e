/*
 * Passes the product at a stored ProductGroupAdapter position to that adapter's listener when its
 * row is tapped.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.bean.normal.ProductBean;

class ProductClickListener implements View.OnClickListener {
    final ProductGroupAdapter adapter;
    final int position;

    ProductClickListener(ProductGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time; when it is null the tap is ignored.
        if (adapter.listener != null) {
            adapter.listener.onProductSelected((ProductBean) adapter.getItem(position));
        }
    }
}
