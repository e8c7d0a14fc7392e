/*
 * Button listener that passes the order at its bound position to the adapter's
 * ShopkeeperOrderListener through onDeliverClick.
 */
package com.velbelix.agricul.adapter;

import android.view.View;


class DeliverClickListener implements View.OnClickListener {
    final ShopkeeperOrderAdapter adapter;
    final int position;

    DeliverClickListener(ShopkeeperOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when getView binds the listener, and the adapter's listener must
        // be set before the first click.
        adapter.getListener().onDeliverClick(adapter.getItems().get(position));
    }
}
