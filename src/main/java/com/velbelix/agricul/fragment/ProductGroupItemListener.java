/*
 * Item listener that ProductGroupCallback gives to the group adapter; a selected product opens its
 * goods detail screen by goods spec id.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.adapter.ProductAdapter;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.cache.Navigator;

class ProductGroupItemListener implements ProductAdapter.OnProductSelectListener {

    final ProductGroupCallback parent;

     ProductGroupItemListener(ProductGroupCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onProductSelected(ProductBean bean) {
        Navigator.getInstance().openGoodDetail(bean.getGoodsSpecId());
    }
}
