/*
 * Passes the loaded message detail straight to showDetail on the web message screen; failures fall
 * to the inherited ResponseCallback error handling.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.MessageDetail;

class WebMessageDetailCallback extends ResponseCallback<MessageDetail> {

    final WebMessageActivity activity;

    WebMessageDetailCallback(final WebMessageActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(MessageDetail result, String msg) {
        activity.showDetail(result);
    }
}
