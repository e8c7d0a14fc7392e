/*
 * Keeps a cart good's checked flag in step with its checkbox in a CartGoodAdapter row. It then
 * tells the adapter's CartActionListener, and then its refresh callback, so the cart-level box can
 * be recomputed.
 */
package com.velbelix.agricul.adapter;

import android.widget.CompoundButton;

import com.velbelix.agricul.view.YstCart.CartGood;

final class CartGoodCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MixCartAdapter.CartGoodAdapter adapter;
    final CartGood good;

    CartGoodCheckListener(MixCartAdapter.CartGoodAdapter adapter, CartGood good) {
        this.adapter = adapter;
        this.good = good;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is stored before the callbacks run, so isAllChecked already sees the new value
        // when the refresh callback calls it.
        this.good.setCheck(isChecked);

        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged(good);
        }

        if (adapter.refreshCallback != null) {
            adapter.refreshCallback.onRefresh();
        }
    }
}
