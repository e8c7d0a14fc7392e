/*
 * Click handler that forwards every click to its owning PaymentTypeFragment's collapseBindCards.
 */
package com.dorrafen.paymentselect;

import android.view.View;

class MoreCardsClickListener implements View.OnClickListener {

    final PaymentTypeFragment owner;

    MoreCardsClickListener(PaymentTypeFragment ownerFragment) {
        this.owner = ownerFragment;
    }

    @Override
    public void onClick(View v) {
        owner.collapseBindCards();
    }
}
