/*
 * Handles the server reply to an address edit on Uc_AdrEditActivity. Success logs selectedId and
 * shows a one-button dialog whose AdrEditDialogListener closes the screen, and failure shows the
 * message in an info dialog.
 */
package com.velbelix.agricul.activity.ucenter;

import android.util.Log;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.view.AppDialog;

class AdrEditCallback extends ResponseCallback<String> {
    final Uc_AdrEditActivity activity;

    AdrEditCallback(Uc_AdrEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String msg) {
        Log.i("222", activity.selectedId+"---cu---street");
        AppDialog.showSingleButton("操作成功", new AdrEditDialogListener(this));
    }

    @Override
    public boolean onError(int code, String msg) {
        AppDialog.showInfo(msg);
        // The base error handling still runs after the dialog is shown, and its result is returned
        // unchanged.
        return super.onError(code, msg);
    }
}
