/*
 * Handles the reply to a bank card delete. Both outcomes toast the server message and dismiss the
 * password dialog held by MyBankPasswordListener. Success also posts an "event_card" EventBus
 * event and sends message 1 to the activity's handler.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;

import de.greenrobot.event.EventBus;

class MyBankPasswordCallback extends ResponseCallback<String> {
    final MyBankPasswordListener parent;

    MyBankPasswordCallback(MyBankPasswordListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String data, String msg) {
        AppUtils.showShortToast(msg);
        parent.dialog.dismissDialog();
        EventBus.getDefault().post(new AnyEventType("event_card"));
        // The activity is reached through two parent links: this listener, then
        // MyBankItemListener.
        parent.parent.activity.sendEmptyMessage(parent.parent.activity.getHandler(),1);
    }

    @Override
    public boolean onError(int code, String msg) {
        AppUtils.showShortToast(msg);
        parent.dialog.dismissDialog();
        return super.onError(code, msg);
    }
}
