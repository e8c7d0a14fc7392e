/*
 * Opens the product detail screen for a tapped gift grid item by passing its goods spec id to the
 * shared Navigator; the stored callback is not used here.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.adapter.ProductGridAdapter;
import com.velbelix.agricul.bean.normal.ProductBean;
import com.velbelix.agricul.cache.Navigator;

class GiftItemClickListener implements ProductGridAdapter.OnProductClickListener {

    final GiftListCallback callback;

    GiftItemClickListener(GiftListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProductSelected(ProductBean data) {

        Navigator.getInstance().openGoodDetail(data.getGoodsSpecId());
    }
}
