/*
 * Appends one page of the gift-card validity list and ends the pull-to-refresh animation. Paging
 * state lives on the activity and is driven by ValidityRefreshListener.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_LqValidBean;

class GiftCardValidityCallback extends ResponseCallback<Uc_LqValidBean> {

    final Uc_Giftcard_ValidityActivity activity;

    GiftCardValidityCallback(Uc_Giftcard_ValidityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Uc_LqValidBean bean, String desc) {
        if (bean == null) return;
        activity.emptyImage.setVisibility(View.GONE);
        activity.validityList.onRefreshComplete();
        activity.total = bean.getTotal();  //总数
        // Items are added rather than replaced; a pull-down clears the adapter first, so a fresh
        // list builds up from page 1.
        activity.validityAdapter.addItems(bean.getList());  //设置数据
        activity.validityAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onError(int status, String desc) {
        // Undoes the page step so the failed page is requested again on the next pull-up; for
        // example, page 3 goes back to 2.
        activity.page--;
        activity.validityList.onRefreshComplete();
        return super.onError(status, desc);
    }
}
