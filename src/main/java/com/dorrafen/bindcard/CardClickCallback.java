package com.dorrafen.bindcard;

import com.dorrafen.superpayment.model.BindCard;

/**
 * Told when a row of the card-management list is tapped.
 */
public interface CardClickCallback {
    void onCardClick(BindCard card);
}
