package com.dorrafen.superpayment;

import android.content.Context;
import android.content.Intent;

import com.dorrafen.http.ApiError;
import com.dorrafen.progress.ResultCallback;
import com.dorrafen.superpayment.ui.activities.bindcard.BindCardListMgrActivity;
import com.dorrafen.superpayment.utils.ToastUtil;

/**
 * Opens card management once the user-info query of startBindCardList succeeds.
 */
final class BindCardListCallback implements ResultCallback<Void> {

    final Context context;

    BindCardListCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(ApiError error) {
        // As in PaymentSettingCallback, only code 100 shows its message.
        if (error != null && error.getCode() == 100) {
            ToastUtil.showToast(context, error.getMessage());
        }
    }

    @Override
    public void onSuccess(Void response) {
        // Started without a request code: card management returns nothing to the caller.
        context.startActivity(new Intent(context, BindCardListMgrActivity.class));
    }
}
