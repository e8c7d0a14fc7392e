/*
 * Reacts to item actions from MixCartAdapter and forwards them to the cart fragment held by the
 * parent CartListCallback. Reduce, increase and remove call removeGood and then updatePrice.
 * Selection and cart changes only recompute the price, and a click on a good does nothing.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.adapter.MixCartAdapter;
import com.velbelix.agricul.view.YstCart;

class CartGoodListener implements MixCartAdapter.CartActionListener {
    final CartListCallback parent;

    CartGoodListener(CartListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onGoodClicked(YstCart.CartGood good) {
    }

    @Override
    public void onGoodReduced(YstCart.CartGood good) {
        // The price is recomputed after the item change, so the total reflects it.
        parent.fragment.removeGood(good);
        parent.fragment.updatePrice();
    }

    @Override
    public void onGoodIncreased(YstCart.CartGood good) {
        parent.fragment.removeGood(good);
        parent.fragment.updatePrice();
    }

    @Override
    public void onGoodRemoved(YstCart.CartGood good) {
        parent.fragment.removeGood(good);
        parent.fragment.updatePrice();
    }


    @Override
    public void onSelectionChanged(YstCart.CartGood good) {
        parent.fragment.updatePrice();
    }

    @Override
    public void onCartChanged() {
        parent.fragment.updatePrice();
    }
}
