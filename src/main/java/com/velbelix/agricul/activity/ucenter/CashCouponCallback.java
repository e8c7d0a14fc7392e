/*
 * Handles the coupon-code redemption response by showing the server message when it carries
 * information and clearing the code field on success.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.CollectionUtils;

class CashCouponCallback extends ResponseCallback<String> {
    final Uc_CashCouponActivity activity;

    CashCouponCallback(Uc_CashCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response, String msg) {
        // A blank message or the literal "成功" (success) is not shown, so only other server text
        // reaches the user. The input is cleared either way.
        if (CollectionUtils.isNotBlank(msg) && !msg.equals("成功")) {
            activity.showToast(msg);
        }
        activity.codeEdit.setText("");
    }

    @Override
    public boolean onError(int errorCode, String msg) {
        activity.showToast(msg);
        return super.onError(errorCode, msg);
    }
}
