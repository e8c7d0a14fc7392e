package com.dorrafen.superpayment;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.http.ApiError;
import com.dorrafen.progress.ResultCallback;
import com.dorrafen.superpayment.ui.activities.spmt.SPaymentActivity;

/**
 * Receives the trade query of a PAYMENT_TYPE_SUPER payment and opens the channel picker, whose
 * result goes to the caller under reqCode.
 */
final class TradeInfoCallback implements ResultCallback<Void> {

    final Activity activity;
    final int requestCode;

    TradeInfoCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(ApiError error) {
        SuperPaymentPlugin.handleFailure(error, activity, requestCode);
    }

    @Override
    public void onSuccess(Void response) {
        activity.startActivityForResult(new Intent(activity, SPaymentActivity.class), requestCode);
    }
}
