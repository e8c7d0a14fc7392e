/*
 * Tap handler for a ProductRecyclerAdapter row. It fetches the product at the captured position
 * from the adapter's current list and passes it to the adapter's listener, if one is set.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.bean.normal.ProductBean;

class ProductRecyclerClickListener implements View.OnClickListener {

    final ProductRecyclerAdapter adapter;
    final int position;

    ProductRecyclerClickListener(ProductRecyclerAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(adapter.listener != null) {
            adapter.listener.onProductSelected(adapter.products.get(position));
        }
    }
}
