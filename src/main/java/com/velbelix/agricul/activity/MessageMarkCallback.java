/*
 * Receives the mark-read response. Success does nothing here, and errors fall to the base
 * handling.
 */
package com.velbelix.agricul.activity;

import com.velbelix.agricul.api.ResponseCallback;

class MessageMarkCallback extends ResponseCallback<String> {
    private final MessageDetailCallback parent;

    MessageMarkCallback(MessageDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String result, String message) {
    }
}
