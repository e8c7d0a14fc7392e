/*
 * On click, passes the order found at the stored index of the adapter's order list to the
 * adapter's order listener. Both the list and the listener are read at click time, so the order
 * passed is whatever sits at that index when the click happens.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.view.View;


class OrderItemClickListener implements View.OnClickListener {
    final UcOrderAdapter adapter;
    final int index;

    OrderItemClickListener(UcOrderAdapter ucOrderAdapter, int i ) {
        adapter = ucOrderAdapter;
        index = i;
    }

    @Override
    public void onClick(View view) {
        adapter.getOrderListener().onOrderClick(adapter.getOrderList().get(index));
    }
}
