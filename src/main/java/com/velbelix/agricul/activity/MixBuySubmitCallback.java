package com.velbelix.agricul.activity;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;

/**
 * Handles a successful mix-buy submission. It posts a cart event, shows a success toast and closes
 * the screen.
 */
class MixBuySubmitCallback extends ResponseCallback<String> {
    private final MixBuyGoodActivity activity;

    MixBuySubmitCallback(MixBuyGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, String message) {
        // The "event_cart" event is posted on the default EventBus before the activity finishes.
        de.greenrobot.event.EventBus.getDefault().post(new AnyEventType("event_cart"));
        AppUtils.showShortToastRes(R.string.good_detail_success);
        activity.finish();
    }
}
