/*
 * Forwards taps on the pay button to the card entry fragment's submitPay, which validates the
 * inputs before sending anything.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class PayButtonClickListener implements View.OnClickListener {
    private final CardInfoFragment cardInfoFragment;

    PayButtonClickListener(CardInfoFragment cardInfoFragment) {
        this.cardInfoFragment = cardInfoFragment;
    }

    @Override
    public void onClick(View v) {
        cardInfoFragment.submitPay();
    }
}
