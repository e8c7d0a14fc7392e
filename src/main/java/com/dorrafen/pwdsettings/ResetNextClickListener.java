package com.dorrafen.pwdsettings;

import android.view.View;

/**
 * Passes clicks on the confirm button to RetrievePwdStepFactory's resetPassword.
 */
class ResetNextClickListener implements View.OnClickListener {
    final RetrievePwdStepFactory owner;

    ResetNextClickListener(RetrievePwdStepFactory owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.resetPassword();
    }
}
