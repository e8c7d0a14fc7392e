/*
 * Opens the supported-banks list through the host's FragmentNavigator when the fragment's query
 * link is tapped.
 */
package com.dorrafen.bindcard;

import android.view.View;

class CardInputQueryListener implements View.OnClickListener {

    final BankCardInputFragment owner;

    CardInputQueryListener(BankCardInputFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.openBankList();
    }
}
