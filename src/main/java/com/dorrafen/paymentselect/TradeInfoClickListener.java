/*
 * Click handler that forwards every click on the brief row to its owning TradeInfoFragment's
 * toggleBriefInfo.
 */
package com.dorrafen.paymentselect;

import android.view.View;

class TradeInfoClickListener implements View.OnClickListener {

    final TradeInfoFragment owner;

    TradeInfoClickListener(TradeInfoFragment ownerFragment) {
        this.owner = ownerFragment;
    }

    @Override
    public void onClick(View v) {
        owner.toggleBriefInfo();
    }
}
