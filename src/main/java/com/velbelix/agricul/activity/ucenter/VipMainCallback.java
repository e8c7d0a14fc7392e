/*
 * Replaces the VIP list on Uc_Vip_MainActivity with the returned items. A null or empty reply logs
 * a no-data message and keeps the adapter's old items, and failure logs the server message.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.normal.uc.Uc_VIpItemBean;
import com.velbelix.agricul.api.ResponseCallback;

import java.util.List;

class VipMainCallback extends ResponseCallback<List<Uc_VIpItemBean>> {
    final Uc_Vip_MainActivity activity;

    VipMainCallback(Uc_Vip_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Uc_VIpItemBean> data, String msg) {
        if (null == data || data.size() == 0) {
            activity.logDebug("暂时没有数据");
            return;
        }
        activity.vipListAdapter.setItems(data);
        // setItems swaps the data, and notifyDataSetChanged is needed for the list to redraw with
        // it.
        activity.vipListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onError(int code, String msg) {
        activity.logDebug(msg);
        return super.onError(code, msg);
    }
}
