/*
 * Runs after a comment is submitted. It posts an event_cart event on the default EventBus, shows a
 * success toast and reloads CommentActivity's comments, in that order.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.R;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.utils.AppUtils;

import de.greenrobot.event.EventBus;

class CommentSubmitCallback extends ResponseCallback<String> {

    final CommentActivity activity;

    CommentSubmitCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, String result) {
        EventBus.getDefault().post(new AnyEventType("event_cart"));
        AppUtils.showShortToastRes(R.string.good_detail_success);
        activity.fetchComments();
    }
}
