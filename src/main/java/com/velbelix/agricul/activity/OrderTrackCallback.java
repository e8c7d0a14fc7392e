/*
 * Fills in ShopkeeOrderTrackActivity's tracking list: the first entry's status becomes the
 * order-state text, and the whole list goes to the track adapter.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.normal.uc.Uc_OrderTrackBean;
import com.velbelix.agricul.api.ResponseCallback;

import java.util.List;

class OrderTrackCallback extends ResponseCallback<List<Uc_OrderTrackBean>> {
    final ShopkeeOrderTrackActivity activity;

    OrderTrackCallback(ShopkeeOrderTrackActivity outer) {
        activity = outer;
    }

    @Override
    public void onSuccess(List<Uc_OrderTrackBean> list, String s) {
        // An empty list returns early, leaving the previous text and adapter items unchanged.
        if(list.size() <= 0) {
            return;
        }
        activity.orderStateText.setText((new StringBuilder()).append("").append((list.get(0)).getStatus()).toString());
        activity.trackAdapter.setItems(list);
        activity.trackAdapter.notifyDataSetChanged();
    }
}
