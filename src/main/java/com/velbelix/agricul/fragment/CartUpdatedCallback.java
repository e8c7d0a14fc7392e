/*
 * On a successful cart update, posts an event_cart event on the default EventBus so subscribers
 * can react; errors go to the base ResponseCallback handling.
 */
package com.velbelix.agricul.fragment;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.eventbus.AnyEventType;

class CartUpdatedCallback extends ResponseCallback<String> {
    final CartItemRemoveConfirmCallback fragment;

    CartUpdatedCallback(CartItemRemoveConfirmCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String str, String msg) {
        de.greenrobot.event.EventBus.getDefault().post(new AnyEventType("event_cart"));
    }
}
