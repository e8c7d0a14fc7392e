/*
 * Shows the balance returned by the server in the gift-card screen's balance text; errors fall to
 * the base callback's handling.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_Lq_BalanceBean;

class GiftCardBalanceCallback extends ResponseCallback<Uc_Lq_BalanceBean> {

    final Uc_GiftCardMainActivity activity;

    GiftCardBalanceCallback(Uc_GiftCardMainActivity activity) {
        this.activity = activity;


    }

    @Override
    public void onSuccess(Uc_Lq_BalanceBean bean, String desc) {
        activity.balanceText.setText(bean.getBalance());

    }
}
