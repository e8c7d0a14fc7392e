/*
 * Handles the server's reply to the device registration that PushDemoReceiver sends with the push
 * client id, only logging whether binding succeeded and leaving errors to ResponseCallback's
 * default handling.
 */
package com.velbelix.agricul.push;

import android.util.Log;

import com.velbelix.agricul.api.ResponseCallback;

class BindCallback extends ResponseCallback<String> {
    final PushDemoReceiver receiver;

    BindCallback(PushDemoReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSuccess(String s, String json) {
        Log.i(PushDemoReceiver.TAG,"推送跟服务器绑定成功");
    }

    @Override
    public boolean onError(int code, String message) {
        Log.i(PushDemoReceiver.TAG,"推送跟服务器绑定失败");
        return super.onError(code, message);
    }
}
