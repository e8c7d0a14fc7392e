/*
 * Passes a click on to the adapter's listener, together with the item at the position stored when
 * this listener was created.
 */
package com.velbelix.agricul.adapter;

import android.view.View;


/**
 * 订单跟踪点击
 */
class ShopkeeperOrderClickListener implements View.OnClickListener {
    final ShopkeeperOrderAdapter adapter;
    final int position;

    ShopkeeperOrderClickListener(ShopkeeperOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up at click time, using the position stored at creation, in the list
        // as it is then.
        adapter.getListener().onTrackClick(adapter.getItems().get(position));
    }
}
