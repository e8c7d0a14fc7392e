package com.dorrafen.superpayment.ui.activities.spmt;

import android.view.View;

/**
 * A tap on the product row opens the trade detail.
 */
class TradeInfoClickListener implements View.OnClickListener {
    final SPaymentActivity activity;

    TradeInfoClickListener(SPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openTradeInfo();
    }
}
