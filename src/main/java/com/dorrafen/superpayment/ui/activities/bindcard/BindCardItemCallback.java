/*
 * Opens payment-password verification for a tapped card: the card's contract number goes into a
 * new VerifyPayPwdFragment, which the owning manager fragment then starts.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import com.dorrafen.bindcard.CardClickCallback;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.ui.activities.pmt.VerifyPayPwdFragment;

class BindCardItemCallback implements CardClickCallback {
    final BindCardManagerFragment owner;

    BindCardItemCallback(BindCardManagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCardClick(BindCard card) {
        VerifyPayPwdFragment fragment = VerifyPayPwdFragment.newInstance(card.getPactNo());
        owner.startFragment(fragment);
    }
}
