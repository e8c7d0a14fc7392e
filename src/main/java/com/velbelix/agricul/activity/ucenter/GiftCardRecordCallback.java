/*
 * Fills the gift-card record list from the server reply and logs the description on failure before
 * deferring to the base handling.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_GiftCardRecordItem;

import java.util.List;

class GiftCardRecordCallback extends ResponseCallback<List<Uc_GiftCardRecordItem>> {

    final Uc_GiftCardRecordActivity activity;

    GiftCardRecordCallback(Uc_GiftCardRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Uc_GiftCardRecordItem> bean, String desc) {
        // A null or empty list returns early, so the empty-state image stays visible and the
        // adapter keeps its current items.
        if (bean == null || bean.size() == 0) {

            return;
        }
        activity.emptyImage.setVisibility(View.GONE);
        activity.recordAdapter.setItems(bean);   //设置数据
        // The adapter is notified after the items are set, so the list redraws with the new data.
        activity.recordAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onError(int status, String desc) {
        activity.logDebug(desc);
        return super.onError(status, desc);
    }

}
