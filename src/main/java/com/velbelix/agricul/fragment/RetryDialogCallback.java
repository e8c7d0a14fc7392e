/*
 * Confirm action of the delivery failure dialog: logs the error message it was given, then opens
 * the main screen with tag 1, using the fragment context reached through the logistics listener.
 */
package com.velbelix.agricul.fragment;

import android.util.Log;

import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.AppDialog;

class RetryDialogCallback implements AppDialog.ConfirmCallback {

    final DeliverCallback parent;
    final String message;

    RetryDialogCallback(DeliverCallback deliverCallback, String message) {
        this.parent = deliverCallback;
        this.message = message;
    }

    @Override
    public void onConfirm() {
        Log.i("222", message + "---sibai----");
        Navigator.getInstance().openMainWithTag(parent.parent.fragment.context, 1);
    }
}
