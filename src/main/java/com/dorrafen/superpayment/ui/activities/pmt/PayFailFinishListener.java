/*
 * Forwards the title bar finish tap on the failure page to closeFailedTrade, which reports the
 * failure and finishes the activity.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class PayFailFinishListener implements View.OnClickListener {
    private final PayFailFragment failFragment;

    PayFailFinishListener(PayFailFragment failFragment) {
        this.failFragment = failFragment;
    }

    @Override
    public void onClick(View v) {
        failFragment.closeFailedTrade();
    }
}
