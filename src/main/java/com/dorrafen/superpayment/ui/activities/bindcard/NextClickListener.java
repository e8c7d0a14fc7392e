/*
 * Sends next-button taps to the confirm fragment, which validates the inputs before sending
 * anything.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final BindCardConfirmFragment owner;

    NextClickListener(BindCardConfirmFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onNextClick();
    }
}
