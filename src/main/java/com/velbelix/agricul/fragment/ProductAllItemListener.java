/*
 * Item listener of the all-products adapter built in ProductAllCallback; opens the goods detail
 * screen for the tapped product's goods spec id.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.adapter.ProductAdapter;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.cache.Navigator;

class ProductAllItemListener implements ProductAdapter.OnProductSelectListener {

    final ProductAllCallback parent;

    ProductAllItemListener(ProductAllCallback allCallback) {
        this.parent = allCallback;
    }

    @Override
    public void onProductSelected(ProductBean bean) {
        Navigator.getInstance().openGoodDetail(bean.getGoodsSpecId());
    }
}
