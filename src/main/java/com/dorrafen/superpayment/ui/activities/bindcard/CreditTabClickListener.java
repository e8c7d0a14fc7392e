/*
 * Sends taps on the credit tab to the supported-banks fragment so it shows the credit list.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

class CreditTabClickListener implements View.OnClickListener {
    final SupportedBanksFragment owner;

    CreditTabClickListener(SupportedBanksFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showCreditList();
    }
}
