/*
 * Closes ChargeActivity when its back view is clicked, by calling finish() on the activity passed
 * in.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class ChargeBackClickListener implements View.OnClickListener {
    final ChargeActivity activity;

    ChargeBackClickListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
