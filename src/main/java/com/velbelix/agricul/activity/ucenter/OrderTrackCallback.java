/*
 * Shows an order's tracking records. The first record's status goes into the state label, so
 * status X shows as "状态：X", and the whole list goes to the adapter. An empty list leaves the
 * screen as it was.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.normal.uc.Uc_OrderTrackBean;
import com.velbelix.agricul.api.ResponseCallback;

import java.util.List;

class OrderTrackCallback extends ResponseCallback<List<Uc_OrderTrackBean>> {

    final Uc_OrderTrackActivity activity;

    OrderTrackCallback(Uc_OrderTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Uc_OrderTrackBean> data, String msg) {
        if (data.size() > 0){
            activity.orderStateText.setText("状态："+data.get(0).getStatus());
            activity.orderAdapter.setItems(data);
            activity.orderAdapter.notifyDataSetChanged();
        }
    }
}
