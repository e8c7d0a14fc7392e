/*
 * Click handler for a cart row's decrease control: it lowers the bound good's number, reports it
 * through the adapter's onGoodReduced and then refreshes the list, and does nothing when the
 * adapter has no listener.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.view.YstCart;

class CartDecreaseClickListener implements View.OnClickListener {
    final MixCartAdapter.CartGoodAdapter adapter;
    final YstCart.CartGood good;

    CartDecreaseClickListener(MixCartAdapter.CartGoodAdapter adapter, YstCart.CartGood good) {
        this.adapter = adapter;
        this.good = good;
    }

    @Override
    public void onClick(View v) {
        if(this.adapter.listener != null) {
            if (!this.adapter.mixable) {
                // Non-mixable goods step down by ioq, and only while above moq; with moq 10 and
                // ioq 5, 15 becomes 10 and at 10 nothing changes. Mixable goods step down by 1 and
                // stop at 1.
                if (this.good.getNumberAsInt() > this.good.getMoqAsInt()) {
                    this.good.setNumber("" + (this.good.getNumberAsInt() - this.good.getIoqAsInt()));
                    this.adapter.listener.onGoodReduced(this.good);
                    this.adapter.notifyDataSetChanged();
                }
            } else {
                if (this.good.getNumberAsInt() > 1) {
                    this.good.setNumber("" + (this.good.getNumberAsInt() - 1));
                    this.adapter.listener.onGoodReduced(this.good);
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
