/*
 * Forwards repay taps to retryPayment, which opens card entry or the payment page depending on the
 * cached user type.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class PayFailRepayListener implements View.OnClickListener {
    private final PayFailFragment failFragment;

    PayFailRepayListener(PayFailFragment failFragment) {
        this.failFragment = failFragment;
    }

    @Override
    public void onClick(View v) {
        failFragment.retryPayment();
    }
}
