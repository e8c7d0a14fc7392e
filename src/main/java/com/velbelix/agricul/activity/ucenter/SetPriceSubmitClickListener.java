/*
 * A click only calls the activity's toggleSearchBar; this listener itself sends nothing to the
 * server.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

class SetPriceSubmitClickListener implements View.OnClickListener {

    final Uc_SetPriceActivity activity;

    SetPriceSubmitClickListener(Uc_SetPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleSearchBar();
    }
}
