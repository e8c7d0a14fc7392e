package com.dorrafen.pwdsettings;

import android.view.View;

/**
 * Passes clicks on the next button to the bound-card check of RetrievePwdPresenter.
 */
class RetrieveNextClickListener implements View.OnClickListener {
    final RetrievePwdPresenter owner;

    RetrieveNextClickListener(RetrievePwdPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.verifyCard();
    }
}
