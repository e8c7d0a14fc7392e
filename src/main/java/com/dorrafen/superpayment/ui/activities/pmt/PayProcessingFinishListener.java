/*
 * Forwards the finish tap on the processing page to closeProcessingTrade, which reports the
 * processing state and finishes the activity.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class PayProcessingFinishListener implements View.OnClickListener {
    private final PayProcessingFragment processingFragment;

    PayProcessingFinishListener(PayProcessingFragment processingFragment) {
        this.processingFragment = processingFragment;
    }

    @Override
    public void onClick(View v) {
        processingFragment.closeProcessingTrade();
    }
}
