/*
 * Back button listener that closes the set price activity and returns to the previous screen.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

class SetPriceBackClickListener implements View.OnClickListener {

    final Uc_SetPriceActivity activity;

    SetPriceBackClickListener(Uc_SetPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
