/*
 * Appends one page of VIP flow items to Uc_Vip_FlowlistActivity and hides the empty view once a
 * page has data.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.bean.normal.uc.Uc_Vip_FlowItemBean;
import com.velbelix.agricul.api.ResponseCallback;

import java.util.List;

class VipFlowlistCallback extends ResponseCallback<List<Uc_Vip_FlowItemBean>> {
    final Uc_Vip_FlowlistActivity activity;

    VipFlowlistCallback(Uc_Vip_FlowlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Uc_Vip_FlowItemBean> flowItemBeens, String msg) {
        // A null or empty page changes nothing and leaves the empty view in its current state.
        if (null == flowItemBeens || flowItemBeens.size() == 0)return;
        activity.emptyView.setVisibility(View.GONE);
        // Items are appended, not replaced, so each page adds to those already loaded.
        activity.flowItems.addAll(flowItemBeens);
        activity.flowAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onError(int code, String msg) {
        // Undoes the page++ done by VipFlowlistLoadMoreListener, so the next load-more asks for
        // the same page; for example, a failed page 3 sets page back to 2.
        activity.page--;
        activity.logDebug(msg);
        return super.onError(code, msg);
    }
}
