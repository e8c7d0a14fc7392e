/*
 * On confirming the success dialog, posts an "event_cart" AnyEventType on the default EventBus,
 * then calls Navigator.openMyOrders(2, 0).
 */
package com.velbelix.agricul.utils;

import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.AppDialog;

import de.greenrobot.event.EventBus;

class PaySuccessCallback implements AppDialog.ConfirmCallback {
    private final PayHandler handler;

    PaySuccessCallback(PayHandler outerC) {
        this.handler = outerC;
    }

    @Override
    public void onConfirm() {
        EventBus.getDefault().post(new AnyEventType("event_cart"));
        Navigator.getInstance().openMyOrders(2, 0);
    }
}
