/*
 * Handles the reply to a VIP recharge order. Both outcomes dismiss the activity's rechargeDialog.
 * Success then opens the payment screen through Navigator with the returned pay code, and failure
 * logs the message.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.normal.VipChargeBean;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.cache.Navigator;

class VipDetailPayCallback extends ResponseCallback<VipChargeBean> {
    final Uc_Vip_DtlActivity activity;
    /**
     * The pay type is fixed when the callback is built, so the payment screen gets the same type
     * that was chosen when the order was sent.
     */
    final String payType;

    VipDetailPayCallback(Uc_Vip_DtlActivity activity, String payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onSuccess(VipChargeBean vipChargeBean, String msg) {
        activity.rechargeDialog.dismiss();
        Navigator.getInstance().openPaymentWay(vipChargeBean.getPayCode(), payType);
    }

    @Override
    public boolean onError(int code, String msg) {
        activity.logDebug(msg);
        activity.rechargeDialog.dismiss();
        return super.onError(code, msg);
    }
}
