/*
 * Forwards clicks on the number field's clear icon to BankCardInputFragment.clearInput, which
 * empties the field and resets the lookup.
 */
package com.dorrafen.bindcard;

import android.view.View;

class CardInputClearListener implements View.OnClickListener {

    final BankCardInputFragment owner;

    CardInputClearListener(BankCardInputFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.clearInput();
    }
}
