/*
 * Handles the result of a ship-order request. On success it shows a dialog whose confirm posts an
 * order event; on failure it shows a dialog whose confirm returns to the main screen.
 */
package com.velbelix.agricul.fragment;

import android.util.Log;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.view.AppDialog;

class DeliverCallback extends ResponseCallback<String> {

    final LogisticsInputListener parent;

    DeliverCallback(LogisticsInputListener logisticsInput) {
        this.parent = logisticsInput;
    }

    @Override
    public void onSuccess(String result, String message) {
        Log.i("222", message+"---chengg----");
        AppDialog.showDialog(parent.fragment.getString(R.string.shopkeeper_logistics_deliver_success), new EventPostCallback(this), false, false, "", "");
    }

    @Override
    public boolean onError(int errorCode, String error) {
        AppDialog.showDialog(parent.fragment.getString(R.string.shopkeeper_logistics_deliver_error), new RetryDialogCallback(this, error), false, false, "", "");
        // The error dialog is shown first, then the base class handling runs and its result is
        // returned unchanged.
        return super.onError(errorCode, error);
    }

}
