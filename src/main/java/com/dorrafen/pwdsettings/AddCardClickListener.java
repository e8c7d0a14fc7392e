/*
 * Click handler that opens the new-card screen through ChooseBindCardActivity.goAddCard, which
 * passes on its target class.
 */
package com.dorrafen.pwdsettings;

import android.view.View;

/*default*/class AddCardClickListener implements  View.OnClickListener{

    final ChooseBindCardActivity activity;

    AddCardClickListener(ChooseBindCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goAddCard();
    }
}
