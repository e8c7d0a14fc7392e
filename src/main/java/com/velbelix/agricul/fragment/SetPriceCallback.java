/*
 * Reacts to a set-price request by showing a two-button dialog with the server's message. After
 * success, the buttons publish the goods or just close; after failure, they retry publishing or
 * hand off to ForwardingClickListener.
 */
package com.velbelix.agricul.fragment;

import android.util.Log;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.dialog.DialogHelper;

class SetPriceCallback extends ResponseCallback<String> {

    final Uc_SetPriceFragment fragment;

    SetPriceCallback(Uc_SetPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result, String onSuccess) {
        Log.e("222", onSuccess + "---chenggong");
        // Each dialog gets its own DialogHelper, and both button listeners hold that same
        // instance, so either button can dismiss it.
        final DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.showNoBarTwoButtonDialog(this.fragment.getActivity(), onSuccess, "", "",
                new PriceConfirmClickListener(this, dialogHelper), new PriceCancelClickListener(this, dialogHelper));
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        Log.e("222", errorMsg + "---sibai");
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.showNoBarTwoButtonDialog(this.fragment.getActivity(), errorMsg, "", "",
                new PriceRetryClickListener(this, dialogHelper), new ForwardingClickListener(this, dialogHelper));
        return super.onError(errorCode, errorMsg);
    }

}
