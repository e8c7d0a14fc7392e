/*
 * Appends one page of withdrawal records to Uc_Wallet_GetActivity. When a page has entries, it
 * hides the empty layout and shows the list.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.bean.normal.uc.Uc_WithDrawBean;
import com.velbelix.agricul.api.ResponseCallback;

class WalletGetCallback extends ResponseCallback<Uc_WithDrawBean> {
    final Uc_Wallet_GetActivity activity;

    WalletGetCallback(Uc_Wallet_GetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Uc_WithDrawBean data, String msg) {
        if (null == data.getList() || data.getList().size() == 0) return;
        activity.emptyLayout.setVisibility(View.GONE);
        activity.drawListView.setVisibility(View.VISIBLE);
        // Records are appended, so earlier pages stay in drawList.
        activity.drawList.addAll(data.getList());
        activity.drawAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onError(int code, String msg) {
        // Rolls back the pageNo++ done by WalletGetScrollListener, so the next scroll to the end
        // retries the same page.
        activity.pageNo--;
        return super.onError(code, msg);
    }
}
