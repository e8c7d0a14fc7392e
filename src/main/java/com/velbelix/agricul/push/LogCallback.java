/*
 * Logs the server's reply string under PushDemoReceiver's tag on success and leaves errors to
 * ResponseCallback; PushDemoReceiver passes it when reporting a message as read.
 */
package com.velbelix.agricul.push;

import android.util.Log;

import com.velbelix.agricul.api.ResponseCallback;

class LogCallback extends ResponseCallback<String> {
    final PushDemoReceiver receiver;

    LogCallback(PushDemoReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSuccess(String s, String json) {
        Log.i(PushDemoReceiver.TAG,s);
    }

    @Override
    public boolean onError(int code, String message) {
        return super.onError(code, message);
    }
}
