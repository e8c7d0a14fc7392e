/*
 * Updates three order badges on the user home fragment from the fetched counts: awaiting payment,
 * awaiting shipping and delivering.
 */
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

        // Each badge follows the same rule: a count above zero is shown as its decimal text and
        // any other count hides the badge. For example, 3 shows "3" and 0 hides it.
        if (result.getWaitForPayOrderCount() > 0) {
            fragment.waitPayBadge.setText(String.valueOf(result.getWaitForPayOrderCount()));
            fragment.waitPayBadge.show();
        }else{
            fragment.waitPayBadge.hide();
        }
        if (result.getWaitForShippingOrderCount() > 0) {
            fragment.waitSendBadge.setText(String.valueOf(result.getWaitForShippingOrderCount()));
            fragment.waitSendBadge.show();
        }else{
            fragment.waitSendBadge.hide();
        }
        if (result.getDeliveringOrderCount() > 0) {
            fragment.waitGetBadge.setText(String.valueOf(result.getDeliveringOrderCount()));
            fragment.waitGetBadge.show();
        }else{
            fragment.waitGetBadge.hide();
        }

    }

}
