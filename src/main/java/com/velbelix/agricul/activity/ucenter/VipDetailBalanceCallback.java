/*
 * Shows on the VIP detail screen the balance of the VIP item at the activity's position in the
 * returned list.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.normal.uc.Uc_VIpItemBean;
import com.velbelix.agricul.api.ResponseCallback;

import java.util.List;

class VipDetailBalanceCallback extends ResponseCallback<List<Uc_VIpItemBean>> {
    final Uc_Vip_DtlActivity activity;

    VipDetailBalanceCallback(Uc_Vip_DtlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Uc_VIpItemBean> data, String msg) {
        // A null or empty list leaves the balance text as it was.
        if(null==data||data.size()==0)return;

        // A position of -1, or one past the end of the list, is ignored. For example, with three
        // items, position 2 shows the third balance and position 3 shows nothing.
        if(activity.position != -1 && activity.position < data.size()){
            activity.balanceText.setText(data.get(activity.position).getBalance());
        }
    }

    @Override
    public boolean onError(int code, String msg) {
        return super.onError(code, msg);
    }
}
