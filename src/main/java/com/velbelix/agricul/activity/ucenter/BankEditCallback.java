/*
 * Handles the reply to a bank card edit from Uc_Wallet_BankEditActivity. Success writes a debug
 * log, finishes the activity and posts an "event_card" EventBus event for any subscribers. Failure
 * only logs the message before base handling.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.api.ResponseCallback;

import de.greenrobot.event.EventBus;

class BankEditCallback extends ResponseCallback<String> {
    final Uc_Wallet_BankEditActivity activity;

    BankEditCallback(Uc_Wallet_BankEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, String msg) {
        activity.logDebug("操作成功");
        activity.finish();
        EventBus.getDefault().post(new AnyEventType("event_card"));
    }

    @Override
    public boolean onError(int code, String msg) {
        activity.logDebug(msg);
        return super.onError(code, msg);
    }
}
