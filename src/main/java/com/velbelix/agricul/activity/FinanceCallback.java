/*
 * Reports the outcome of FinanceActivity's request. On success it shows the server message in a
 * dialog whose confirm button closes the activity. An error is passed to showError before the
 * default error handling runs.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.view.AppDialog;

class FinanceCallback extends ResponseCallback<String> {

    final FinanceActivity activity;

    FinanceCallback(FinanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, String msg) {
        AppDialog.showDialog(msg, new FinanceDialogListener(this), false, false, "", "");
    }

    @Override
    public boolean onError(int error, String msg) {
        activity.showError(msg);
        return super.onError(error, msg);
    }
}
