/*
 * Forwards clicks on the result page's title-bar button to the fragment's onFinishClicked, holding
 * only a reference to that fragment.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.view.View;

class ResultClickListener implements View.OnClickListener {
    final PaymentResultFragment fragment;

    ResultClickListener(PaymentResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onFinishClicked();
    }
}
