/*
 * Handles the reply to a comment submission. On success it sets result code 5 for the calling
 * screen, logs a notice and closes the activity. On error it logs the message through both the
 * activity and Android's log, then returns whatever the base callback returns.
 */
package com.velbelix.agricul.activity.ucenter;

import android.util.Log;

import com.velbelix.agricul.api.ResponseCallback;

class CommentSubmitCallback extends ResponseCallback<String> {

    final CommentSubmitClickListener clickListener;

    CommentSubmitCallback(CommentSubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(String data, String msg) {
        clickListener.activity.setResult(5);
        clickListener.activity.logDebug("评论已提交");
        clickListener.activity.finish();
    }

    @Override
    public boolean onError(int errorNo, String errorMsg) {
        clickListener.activity.logDebug(errorMsg);
        Log.i("2222",errorMsg+"---commit--msg");
        return super.onError(errorNo, errorMsg);
    }
}
