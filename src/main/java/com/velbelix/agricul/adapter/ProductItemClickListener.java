/*
 * Reports the product captured at bind time to ProductAdapter's select listener when its row is
 * tapped; with no listener the tap is ignored.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.bean.normal.ProductBean;

class ProductItemClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final ProductBean product;

    ProductItemClickListener(ProductAdapter adapter, ProductBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onProductSelected(product);
        }
    }
}
