package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.MessageDetail;

/**
 * Hands the message detail to the activity as received, with no checks.
 */
class MessageDetailCallback2 extends ResponseCallback<MessageDetail> {

    final WebMessageActivity activity;

    MessageDetailCallback2(final WebMessageActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(MessageDetail result, String msg) {
        activity.showDetail(result);
    }
}
