/*
 * Receives the user-info query result for startPaymentSetting. On success it opens
 * SPaymentSettingActivity, not for a result; on failure it can only show a toast.
 */
package com.dorrafen.superpayment;

import android.content.Context;
import android.content.Intent;

import com.dorrafen.progress.ResultCallback;
import com.dorrafen.http.ApiError;
import com.dorrafen.superpayment.ui.activities.spmt.SPaymentSettingActivity;
import com.dorrafen.superpayment.utils.ToastUtil;

final class PaymentSettingCallback implements ResultCallback<Void> {

    final Context context;

    PaymentSettingCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(ApiError errorResponse) {

        /** 错误码100时回调 */
        if (errorResponse != null) {
            // Only code 100 shows its message. Any other failure, or a null error, ends with no
            // screen and no result.
            if (errorResponse.getCode() == 100) {
                ToastUtil.showToast(context, errorResponse.getMessage());
            }
        }

    }

    @Override
    public void onSuccess(Void response) {
        Intent intent = new Intent(context,
            SPaymentSettingActivity.class);
        context.startActivity(intent);
    }
}
