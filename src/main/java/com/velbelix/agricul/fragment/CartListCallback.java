/*
 * Applies a loaded cart list to the cart fragment. A non-empty result either builds a new adapter
 * or, on a later load, copies the checked states from the previous carts and swaps the adapter's
 * data. An empty or null result clears the rows and shows the empty view. The total price is
 * recomputed in every case.
 */
package com.velbelix.agricul.fragment;

import android.view.View;

import com.velbelix.agricul.adapter.MixCartAdapter;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.view.ShopDisplayUtils;
import com.velbelix.agricul.view.YstCart;

import java.util.ArrayList;
import java.util.List;

class CartListCallback extends ResponseCallback<List<YstCart>> {
    final CartFragment fragment;

    CartListCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<YstCart> carts, String msg) {
        if (carts != null && carts.size() > 0) {
            // A fresh adapter is built when there is none or it has no rows. This replaces an
            // empty-state adapter made with a null listener by one wired to CartGoodListener.
            if (fragment.cartAdapter == null || fragment.cartAdapter.getCount() == 0) {
                fragment.cartAdapter = new MixCartAdapter(fragment.context, carts,
                        new CartGoodListener(this));
                fragment.cartList.setAdapter(fragment.cartAdapter);
                fragment.cartList.setVisibility(View.VISIBLE);
                fragment.emptyView.setVisibility(View.GONE);
            } else {
                // Must run before fragment.carts is overwritten below, because the old selection
                // is read from it.
                ShopDisplayUtils.syncCartCheckedState(fragment.carts, carts);
                fragment.cartAdapter.setCarts(carts);
                fragment.cartAdapter.notifyDataSetChanged();
            }
            fragment.carts = carts;
        } else {
            // An empty adapter is kept so that later loads can reuse it through the branch above.
            if (fragment.cartAdapter == null) {
                fragment.cartAdapter = new MixCartAdapter(fragment.context,
                        new ArrayList<>(), null);
                fragment.cartAdapter.notifyDataSetChanged();
            } else {
                fragment.cartAdapter.setCarts(new ArrayList<>());
                fragment.cartAdapter.notifyDataSetChanged();
            }
            fragment.cartList.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
        // Runs on both branches, so an empty cart also updates the shown total.
        fragment.updatePrice();
    }
}
