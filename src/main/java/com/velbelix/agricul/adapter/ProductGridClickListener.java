package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.bean.normal.ProductBean;

/**
 * Passes the bound product to onProductSelected. It does nothing if the adapter has no listener.
 */
class ProductGridClickListener implements View.OnClickListener {

    final ProductGridAdapter adapter;
    final ProductBean product;

    ProductGridClickListener(ProductGridAdapter adapter,ProductBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        if(adapter.listener != null) {
            adapter.listener.onProductSelected(this.product);
        }
    }
}
