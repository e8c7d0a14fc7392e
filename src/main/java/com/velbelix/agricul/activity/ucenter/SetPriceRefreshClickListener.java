/*
 * A click only calls the set price activity's clearSearchHistory; this listener does nothing else.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

class SetPriceRefreshClickListener implements View.OnClickListener {

    final Uc_SetPriceActivity activity;

    SetPriceRefreshClickListener(Uc_SetPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearSearchHistory();
    }
}
