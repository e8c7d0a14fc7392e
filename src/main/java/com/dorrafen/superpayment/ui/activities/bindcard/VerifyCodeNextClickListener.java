package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

/**
 * Passes clicks on the next button to the fragment's submitVerifyCode.
 */
class VerifyCodeNextClickListener implements View.OnClickListener {
    final BindCardVerifyCodeFragment owner;

    VerifyCodeNextClickListener(BindCardVerifyCodeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.submitVerifyCode();
    }
}
