/*
 * Checks a card picked in the list against the cached card query before asking the manager
 * fragment to make it the default.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import com.dorrafen.bindcard.OnBindCardSelectedListener;
import com.dorrafen.cache.DataCache;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;

/**
 * Makes a selected card the default one, unless it already is or is not
 * available.
 */
class DefaultCardSelectListener implements OnBindCardSelectedListener {
    final BindCardManagerFragment owner;

    DefaultCardSelectListener(BindCardManagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBindCardSelected(BindCard card) {
        String pactNo = card.getPactNo();
        QueryBindCard queryBindCard =
                (QueryBindCard) DataCache.getInstance().get("bindCard");
        // No request is sent when no card query is cached, when the card is already the default,
        // or when its available flag is "0"; for example, picking the current default does
        // nothing.
        if (queryBindCard != null &&
                !pactNo.equals(queryBindCard.getDefaultPactNo()) &&
                !card.getAvailable().equals("0")) {
            owner.setDefaultCard(pactNo);
        }
    }
}
