package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

/**
 * Passes clicks on the next button to the form's submitBindCard.
 */
class UserInfoNextClickListener implements View.OnClickListener {
    final BindCardWithUserInfoFragment owner;

    UserInfoNextClickListener(BindCardWithUserInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.submitBindCard();
    }
}
