/*
 * Click handler that closes the SupportBankActivity it was built with by calling finish on it.
 */
package com.velbelix.agricul.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final SupportBankActivity activity;

    BackClickListener(final SupportBankActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
