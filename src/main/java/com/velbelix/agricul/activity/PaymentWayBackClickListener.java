/*
 * Back-button click that finishes PaymentWayActivity without setting a result.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class PaymentWayBackClickListener implements View.OnClickListener {
    final PaymentWayActivity activity;

    PaymentWayBackClickListener(PaymentWayActivity outer) {
        activity = outer;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
