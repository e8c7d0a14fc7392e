/*
 * Forwards a tap on the pay-channel list to SPaymentActivity.selectPayChannel with the tapped
 * row's position.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a pay channel selects it.
 */
class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final SPaymentActivity activity;

    ChannelItemClickListener(SPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is the adapter index of the tapped row.
        activity.selectPayChannel(position);
    }
}
