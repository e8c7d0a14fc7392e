/*
 * Handles a successful add-to-cart reply by posting an "event_cart" event on the default EventBus,
 * so subscribers can react, and then shows the success toast. Errors fall through to the default
 * handling.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;

class GoodDetailAddToCartCallback extends ResponseCallback<String> {

    final GoodDetailAddToCartTask task;

    GoodDetailAddToCartCallback(GoodDetailAddToCartTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String result, String desc) {
        de.greenrobot.event.EventBus.getDefault().post(new AnyEventType("event_cart"));

        AppUtils.showShortToastRes(R.string.good_detail_success);
    }

}
