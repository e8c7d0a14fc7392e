/*
 * Sends taps on the add-card row to the owning card manager fragment, which then picks the bind
 * flow.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

class AddCardClickListener implements View.OnClickListener {
    final BindCardManagerFragment owner;

    AddCardClickListener(BindCardManagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onAddCardClick();
    }
}
