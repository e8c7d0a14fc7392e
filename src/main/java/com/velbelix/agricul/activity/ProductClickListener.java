/*
 * Opens the product detail page for a product tapped in the ProductAdapter that GoodListCallback
 * creates. It navigates through Navigator using the product's goods spec id.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.adapter.ProductAdapter;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.cache.Navigator;

class ProductClickListener implements ProductAdapter.OnProductSelectListener {

    final GoodListCallback owner;

    ProductClickListener(GoodListCallback goodListCallback) {
        this.owner = goodListCallback;
    }

    @Override
    public void onProductSelected(ProductBean product) {
        Navigator.getInstance().openGoodDetail(product.getGoodsSpecId());
    }
}
