/*
 * Finishes the integral mall activity when its back control is tapped.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class IntegralMallBackClickListener implements View.OnClickListener {

    final IntegralMallActivity activity;

    IntegralMallBackClickListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
