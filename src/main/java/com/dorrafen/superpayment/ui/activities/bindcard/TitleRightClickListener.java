/*
 * Sends taps on the title bar's right icon to the card manager fragment, the same as the add-card
 * row.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.view.View;

class TitleRightClickListener implements View.OnClickListener{
    final BindCardManagerFragment owner;

    TitleRightClickListener(BindCardManagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onAddCardClick();
    }
}
