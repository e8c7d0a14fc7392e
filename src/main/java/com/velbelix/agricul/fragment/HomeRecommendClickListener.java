/*
 * Opens the detail page of a recommended product on the home screen when it is selected, keyed by
 * its goods spec id.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.adapter.ProductAdapter;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.cache.Navigator;

class HomeRecommendClickListener implements ProductAdapter.OnProductSelectListener {
    final HomeFragment fragment;

    HomeRecommendClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductSelected(ProductBean productBean) {
        // Uses the spec id rather than a product id, so each choice opens its own variant.
        Navigator.getInstance().openGoodDetail(productBean.getGoodsSpecId());
    }
}
