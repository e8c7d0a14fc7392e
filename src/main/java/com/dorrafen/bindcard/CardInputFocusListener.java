/*
 * Reports an invalid card to the OnCardValidListener when the number field loses focus. Valid
 * cards are reported by CardBinCallback instead, so nothing is sent when focus arrives or while
 * the card is valid.
 */
package com.dorrafen.bindcard;

import android.view.View;

class CardInputFocusListener implements View.OnFocusChangeListener {

    final BankCardInputFragment owner;

    CardInputFocusListener(BankCardInputFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            if (!owner.cardValid && owner.getOnCardValidListener() != null) {
                owner.getOnCardValidListener().onCardValidChanged(owner.cardValid);
            }
        }
    }
}
