package com.dorrafen.bindcard;

import com.dorrafen.superpayment.model.BindCard;

/**
 * Told which bound card the user picked.
 */
public interface OnBindCardSelectedListener {
    void onBindCardSelected(BindCard card);
}
