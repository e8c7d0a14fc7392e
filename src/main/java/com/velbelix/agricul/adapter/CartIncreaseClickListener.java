/*
 * Click handler for a cart row's increase control: it raises the bound good's number, reports it
 * through onGoodIncreased and refreshes the list, but only when the adapter has a listener.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.view.YstCart;

class CartIncreaseClickListener implements View.OnClickListener {
    final MixCartAdapter.CartGoodAdapter adapter;
    final YstCart.CartGood good;

    CartIncreaseClickListener(MixCartAdapter.CartGoodAdapter adapter, YstCart.CartGood good) {
        this.adapter = adapter;
        this.good = good;
    }

    @Override
    public void onClick(View v) {
        if(this.adapter.listener != null) {
            if (!this.adapter.mixable) {
                // Non-mixable goods grow by ioq, so 10 with ioq 5 becomes 15; mixable goods grow
                // by 1. No upper limit is checked here.
                this.good.setNumber("" + (this.good.getNumberAsInt() + this.good.getIoqAsInt()));
                this.adapter.listener.onGoodIncreased(this.good);
                this.adapter.notifyDataSetChanged();
            } else {
                this.good.setNumber("" + (this.good.getNumberAsInt() + 1));
                this.adapter.listener.onGoodIncreased(this.good);
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
