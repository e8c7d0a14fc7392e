/*
 * Click handler for a cart row that opens the bound good's detail screen through Navigator, keyed
 * by the good's specification id.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.YstCart;

class CartRemoveClickListener implements View.OnClickListener {
    final MixCartAdapter.CartGoodAdapter adapter;
    final YstCart.CartGood good;

    CartRemoveClickListener(MixCartAdapter.CartGoodAdapter adapter, YstCart.CartGood good) {
        this.adapter = adapter;
        this.good = good;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().openGoodDetail(this.good.getGoodsSpecificationId());
    }
}
