/*
 * Confirm handler for PaymentWayActivity's completion dialog. When type is "pay", it opens the
 * orders screen, posts "event_cart" and finishes. For any other type, it finishes with result code
 * 102 for the caller.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.AppDialog;

class PaymentDoneDialogListener implements AppDialog.ConfirmCallback {
    final PaymentWayActivity activity;

    PaymentDoneDialogListener(PaymentWayActivity outer) {
        activity = outer;
    }

    @Override
    public void onConfirm() {
        if(activity.type.equals("pay")) {
            Navigator.getInstance().openMyOrders(2, 0);
            de.greenrobot.event.EventBus.getDefault().post(new AnyEventType("event_cart"));
            activity.finish();
        } else {
            activity.setResult(102);
            activity.finish();
        }
    }
}
