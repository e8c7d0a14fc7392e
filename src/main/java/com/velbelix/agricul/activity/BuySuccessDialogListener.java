/*
 * On confirming the buy-success dialog, posts an "event_integral" event on the default EventBus
 * and opens the orders screen via Navigator. It then finishes the OrderSubmitActivity, which it
 * reaches through the parent callback.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.AppDialog;

class BuySuccessDialogListener implements AppDialog.ConfirmCallback {
    final BuySuccessCallback parent;

    BuySuccessDialogListener(BuySuccessCallback outer) {
        parent = outer;
    }

    @Override
    public void onConfirm() {
        de.greenrobot.event.EventBus.getDefault().post(new AnyEventType("event_integral"));
        Navigator.getInstance().openMyOrders(2, 0);
        parent.activity.finish();
    }
}
