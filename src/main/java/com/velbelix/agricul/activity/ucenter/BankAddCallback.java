/*
 * Handles the reply to the withdrawal request sent by BankAddInputListener. Success shows the
 * message in a dialog and posts an "event_card" EventBus event for any subscribers. Failure shows
 * the message with BankAddFailDialogListener and then defers to the base handler.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.view.AppDialog;

import de.greenrobot.event.EventBus;

class BankAddCallback extends ResponseCallback<String> {
    final BankAddInputListener parent;

    BankAddCallback(BankAddInputListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String data, String msg) {
        // The success and failure dialog listeners both have empty onConfirm methods, so
        // confirming either dialog runs no further code.
        AppDialog.showDialog(msg, new BankAddSuccessDialogListener(this), false, false, "", "");
        EventBus.getDefault().post(new AnyEventType("event_card"));
    }

    @Override
    public boolean onError(int code, String msg) {
        AppDialog.showDialog(msg, new BankAddFailDialogListener(this), false, false, "", "");
        return super.onError(code, msg);
    }
}
