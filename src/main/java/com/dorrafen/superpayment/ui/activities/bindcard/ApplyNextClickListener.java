package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

/**
 * Passes clicks on the next button to the apply form's submitBindCard.
 */
class ApplyNextClickListener implements View.OnClickListener {
    final BindCardApplyFragment owner;

    ApplyNextClickListener(BindCardApplyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.submitBindCard();
    }
}
