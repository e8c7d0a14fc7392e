/*
 * Closes the mix-buy goods screen when its back button is clicked.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class MixBuyBackClickListener implements View.OnClickListener {
    private final MixBuyGoodActivity activity;

    MixBuyBackClickListener(MixBuyGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
