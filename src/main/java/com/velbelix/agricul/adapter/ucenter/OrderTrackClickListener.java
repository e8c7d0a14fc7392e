/*
 * Toggles a tracking row's nested logistics list on tap and loads its data the first time. A
 * visible list is hidden, and a hidden list that has children is shown again. A hidden, empty list
 * is shown and a request for the track's logs is sent; TrackCallback fills in the item when the
 * answer arrives.
 */
package com.velbelix.agricul.adapter.ucenter;

import android.view.View;
import android.widget.LinearLayout;

import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.bean.normal.uc.Uc_OrderTrackBean;

 class OrderTrackClickListener implements View.OnClickListener {
    final OrderTrackAdapter adapter;
    final LinearLayout logisticsLayout;
    final Uc_OrderTrackBean track;

    OrderTrackClickListener(OrderTrackAdapter adapter, LinearLayout llItem, Uc_OrderTrackBean item) {
        this.adapter = adapter;
        this.logisticsLayout = llItem;
        this.track = item;
    }

    @Override
    public void onClick(View v) {
        if (logisticsLayout.getVisibility() == View.VISIBLE) {
            logisticsLayout.setVisibility(View.GONE);
        } else if (logisticsLayout.getChildCount() == 0) {
            logisticsLayout.setVisibility(View.VISIBLE);
            ApiService.fetchOrderLogs(track.getLogId(),
                    new TrackCallback(OrderTrackClickListener.this));
        } else {
            logisticsLayout.setVisibility(View.VISIBLE);
        }
    }
}
