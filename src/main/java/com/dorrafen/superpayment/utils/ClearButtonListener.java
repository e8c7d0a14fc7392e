/*
 * Click listener for the clear button; it empties the owning watcher's card field through
 * clearText.
 */
package com.dorrafen.superpayment.utils;

import android.view.View;

class ClearButtonListener implements View.OnClickListener {
    final CardNumberTextWatcher owner;

    ClearButtonListener(CardNumberTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.clearText();
    }

}
