package com.dorrafen.superpayment.ui.activities.spmt;

import android.view.View;

/**
 * The close icon cancels the payment, the same as the back key.
 */
class CloseClickListener implements View.OnClickListener {
    final SPaymentActivity activity;

    CloseClickListener(SPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
