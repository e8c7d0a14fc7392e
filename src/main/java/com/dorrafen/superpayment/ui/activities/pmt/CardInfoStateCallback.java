/*
 * Relays validity changes from the card number input to the card entry fragment: each change
 * reapplies the prefilled extras, and a valid card number also reveals the user info section.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

import com.dorrafen.bindcard.OnCardValidListener;

class CardInfoStateCallback implements OnCardValidListener {
    private final CardInfoFragment cardInfoFragment;

    CardInfoStateCallback(CardInfoFragment cardInfoFragment) {
        this.cardInfoFragment = cardInfoFragment;
    }

    @Override
    public void onCardValidChanged(boolean valid) {
        cardInfoFragment.fillExtraParams();
        if (valid && cardInfoFragment.userInfoLayout.getVisibility() != View.VISIBLE)
            cardInfoFragment.userInfoLayout.setVisibility(View.VISIBLE);
    }
}
