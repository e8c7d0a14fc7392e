package com.dorrafen.superpayment.ui.activities.spmt;

import android.view.View;

/**
 * The next button pays through the selected channel.
 */
class NextClickListener implements View.OnClickListener {
    final SPaymentActivity activity;

    NextClickListener(SPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pay();
    }
}
