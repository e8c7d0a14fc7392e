/*
 * Loads a message's detail into the activity, and marks the message read on the server when an id
 * is present.
 */
package com.velbelix.agricul.activity;

import android.text.TextUtils;

import com.velbelix.agricul.bean.normal.MessageDetail;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;

class MessageDetailCallback extends ResponseCallback<MessageDetail> {
    private final MessageDetailActivity activity;
    private final String messageId;

    MessageDetailCallback(MessageDetailActivity activity, String messageId) {
        this.activity = activity;
        this.messageId = messageId;
    }

    @Override
    public void onSuccess(MessageDetail result, String message) {
        // The result is stored before hide() so the activity can use it afterwards.
        activity.messageDetail = result;
        activity.hide();
        // An empty or null id skips the mark-read request.
        if (!TextUtils.isEmpty(messageId)) {
            ApiService.markMessageRead(false, messageId, new MessageMarkCallback(this));
        }
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        // On error the activity finishes through finishWithEmpty before the base callback's
        // handling.
        activity.finishWithEmpty();
        return super.onError(errorCode, errorMsg);
    }
}
