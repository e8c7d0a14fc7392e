/*
 * Appends one page of money flow entries to Uc_Wallet_FlowlistActivity and hides the empty layout
 * once a page has data.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.bean.normal.uc.Uc_MoneyFlowBean;
import com.velbelix.agricul.api.ResponseCallback;

class WalletFlowCallback extends ResponseCallback<Uc_MoneyFlowBean> {
    final Uc_Wallet_FlowlistActivity activity;

    WalletFlowCallback(Uc_Wallet_FlowlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Uc_MoneyFlowBean data, String msg) {
        // Only the inner list is checked; a null or empty list changes nothing.
        if (null == data.getList() || data.getList().size() == 0) return;
        activity.emptyLayout.setVisibility(View.GONE);
        activity.flowList.addAll(data.getList());
        activity.flowAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onError(int code, String msg) {
        // Rolls back the pageNo++ done by the load-more listener, so a retry requests the same
        // page; for example, a failed page 4 returns pageNo to 3.
        activity.pageNo--;
        activity.logDebug(msg);
        return super.onError(code, msg);
    }
}
