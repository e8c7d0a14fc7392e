/*
 * Sends taps on the debit tab to the supported-banks fragment so it shows the debit list.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

class DebitTabClickListener implements View.OnClickListener{
    final SupportedBanksFragment owner;

    DebitTabClickListener(SupportedBanksFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showDebitList();
    }
}
