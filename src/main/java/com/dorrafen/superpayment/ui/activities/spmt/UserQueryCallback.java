/*
 * Decides, after the user lookup started by SPaymentActivity, whether to open PaymentActivity with
 * request code 100. Success always opens it. A failure with status 100 opens it only for an OUTER
 * user whose error code is USER_QUERY_FAIL; otherwise it shows the server's error message as a
 * toast when there is one.
 */
package com.dorrafen.superpayment.ui.activities.spmt;

import android.content.Intent;

import com.dorrafen.cache.DataCache;
import com.dorrafen.http.ApiError;
import com.dorrafen.progress.ResultCallback;
import com.dorrafen.superpayment.ui.activities.pmt.PaymentActivity;
import com.dorrafen.superpayment.utils.ToastUtil;

class UserQueryCallback implements ResultCallback<Void> {
    final SPaymentActivity activity;
    UserQueryCallback(SPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiError error) {
        // Failures with any other status produce no toast and no navigation, so the chooser stays
        // open.
        if (error.getStatus() == 100) {
            String userType = (String) DataCache.getInstance().get("userType");
            // 外部用户查询失败时，直接进入支付页面
            if ("USER_QUERY_FAIL".equals(error.getErrorCode()) && userType != null && userType.equals("OUTER")) {
                Intent intent = new Intent(activity, PaymentActivity.class);
                activity.startActivityForResult(intent, 100);
            } else {
                String errorMessage = error.getErrorMessage();
                if (errorMessage != null) {
                    ToastUtil.showToast(activity, errorMessage);
                }
            }
        }
    }

    @Override
    public void onSuccess(Void value) {
        Intent intent = new Intent(activity,PaymentActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
