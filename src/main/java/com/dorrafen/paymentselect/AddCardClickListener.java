/*
 * Click handler that forwards every click to its owning PaymentTypeFragment's openBindCardPage.
 */
package com.dorrafen.paymentselect;

import android.view.View;

class AddCardClickListener implements View.OnClickListener {

    final PaymentTypeFragment owner;

    AddCardClickListener(PaymentTypeFragment ownerFragment) {
        this.owner = ownerFragment;
    }

    @Override
    public void onClick(View v) {
        owner.openBindCardPage();
    }
}
