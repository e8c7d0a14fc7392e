/*
 * Replaces the recharge history on Uc_Vip_RecharglistActivity with the returned items. Unlike the
 * paged flow lists, it does not append. A null or empty reply logs a no-data message and keeps the
 * old items, and failure logs the server message.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.normal.uc.Uc_Vip_RechargeItemBean;
import com.velbelix.agricul.api.ResponseCallback;

import java.util.List;

class VipRechargelistCallback extends ResponseCallback<List<Uc_Vip_RechargeItemBean>> {
    final Uc_Vip_RecharglistActivity activity;
    VipRechargelistCallback(Uc_Vip_RecharglistActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(List<Uc_Vip_RechargeItemBean> data, String msg) {
        if(null==data||data.size()==0){
            activity.logDebug("暂时没有数据");
            return;
        }
        activity.listAdapter.setItems(data);
        activity.listAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onError(int code, String msg) {
        activity.logDebug(msg);
        return super.onError(code, msg);
    }
}
