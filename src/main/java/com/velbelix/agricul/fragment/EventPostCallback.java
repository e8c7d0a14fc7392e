/*
 * On dialog confirm, posts an AnyEventType tagged event_shopkeeper_order to the default EventBus,
 * so subscribers for that tag can react after a shipment succeeds.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.view.AppDialog;

class EventPostCallback implements AppDialog.ConfirmCallback {

    final DeliverCallback parent;

    EventPostCallback(DeliverCallback deliverCallback) {
        this.parent = deliverCallback;
    }

    @Override
    public void onConfirm() {
        de.greenrobot.event.EventBus.getDefault().post(new AnyEventType("event_shopkeeper_order"));
    }
}
