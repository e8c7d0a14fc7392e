/*
 * When a product in the home list is selected, opens the goods detail screen for that product's
 * goods spec id.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.adapter.ProductAdapter;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.cache.Navigator;

class HomeProductClickListener implements ProductAdapter.OnProductSelectListener {

    final OtherHomeFragment fragment;

    HomeProductClickListener(OtherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductSelected(ProductBean product) {
        Navigator.getInstance().openGoodDetail(product.getGoodsSpecId());
    }

}
