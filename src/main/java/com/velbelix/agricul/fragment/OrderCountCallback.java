package com.velbelix.agricul.fragment;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_YstOrderCount;

class OrderCountCallback extends ResponseCallback<Uc_YstOrderCount> {

    final Uc_HomeFagment fragment;

    OrderCountCallback(Uc_HomeFagment fagment) {
         this.fragment = fagment;
    }

    @Override
    public void onSuccess(Uc_YstOrderCount result, String message) {

        if (result.getWaitForPayOrderCount() > 0) {
            fragment.waitPayBadge.setText(String.valueOf(result.getWaitForPayOrderCount()));
            fragment.waitPayBadge.a();
        }else{
            fragment.waitPayBadge.b();
        }
        if (result.getWaitForShippingOrderCount() > 0) {
            fragment.waitSendBadge.setText(String.valueOf(result.getWaitForShippingOrderCount()));
            fragment.waitSendBadge.a();
        }else{
            fragment.waitSendBadge.b();
        }
        if (result.getDeliveringOrderCount() > 0) {
            fragment.waitGetBadge.setText(String.valueOf(result.getDeliveringOrderCount()));
            fragment.waitGetBadge.a();
        }else{
            fragment.waitGetBadge.b();
        }

    }

}
