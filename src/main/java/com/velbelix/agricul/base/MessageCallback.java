/*
 * Callbacks that HandlerFragment implements for a Message's outcome: success and error, each with
 * a variant carrying an int code, plus cancel and finish.
 */
package com.velbelix.agricul.base;

import android.os.Message;

public interface MessageCallback {
    //成功
    public void onMessageSuccess(Message msg);

    public void onMessageSuccessWithCode(Message msg, int code);

    //失败
    public void onMessageError(Message msg);

    public void onMessageErrorWithCode(Message msg, int code);

    //取消
    public void onMessageCancel(Message msg);

    //结束
    public void onMessageFinish(Message msg);
}
