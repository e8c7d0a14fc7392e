/*
 * Opens the mix-buy screen for one cart when its go button is clicked. It passes the cart's
 * template id, factory id and the full goods list from that cart's CartGoodAdapter to Navigator.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.YstCart;
import com.velbelix.agricul.view.YstCart.CartGood;

import java.util.ArrayList;

final class MixCartGoClickListener implements View.OnClickListener{
    final MixCartAdapter owner;
    final MixCartAdapter.CartGoodAdapter adapter;
    final YstCart cart;
    MixCartGoClickListener(MixCartAdapter owner, MixCartAdapter.CartGoodAdapter adapter, YstCart cart){
        this.owner = owner;
        this.adapter = adapter;
        this.cart = cart;
    }
    @Override
    public void onClick(View v) {
        // The cast needs the goods list to be an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<CartGood> goods = (ArrayList<CartGood>) adapter.getGoods();
        Navigator.getInstance().openMixBuyGoodWithCart(cart.getTemplateId(), cart.getFactoryId(), goods);
    }
}
