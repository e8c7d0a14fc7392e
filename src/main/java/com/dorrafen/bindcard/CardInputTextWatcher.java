/*
 * Hands the whole edited card number to the owning BankCardInputFragment after each change, and
 * ignores the before and during notifications.
 */
package com.dorrafen.bindcard;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes each change of the card number to the input fragment.
 */
class CardInputTextWatcher implements TextWatcher {
    final BankCardInputFragment owner;

    CardInputTextWatcher(BankCardInputFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once the Editable already holds the new text, so handleInput always gets the full
        // current number.
        owner.handleInput(s);
    }
}
