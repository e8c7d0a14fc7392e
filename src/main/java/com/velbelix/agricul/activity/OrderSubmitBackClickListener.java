/*
 * Closes the order submission screen when its back button is clicked.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class OrderSubmitBackClickListener implements View.OnClickListener {
    private final OrderSubmitActivity activity;

    OrderSubmitBackClickListener(OrderSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
