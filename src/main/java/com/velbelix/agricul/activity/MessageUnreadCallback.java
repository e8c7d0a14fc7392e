/*
 * Decides whether MainActivity's message indicator shows unread messages, based on the fetched
 * message list.
 */
package com.velbelix.agricul.activity;

import android.util.Log;

import com.velbelix.agricul.bean.normal.MessageAllBean;
import com.velbelix.agricul.bean.normal.MessageDetail;
import com.velbelix.agricul.cache.SharedPrefs;
import com.velbelix.agricul.api.ResponseCallback;

class MessageUnreadCallback extends ResponseCallback<MessageAllBean> {
    private final MainActivity activity;

    MessageUnreadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MessageAllBean result, String message) {
        // A null or empty list returns without touching the indicator, so it keeps its previous
        // state.
        if (result == null || result.getList() == null || result.getList().size() <= 0) {
            return;
        }
        // The loop stops at the first message whose readed value is 0. For example, values 1, 0, 1
        // give false.
        boolean hasRead = true;
        for (MessageDetail resultDetail : result.getList()) {
            if (resultDetail.getReaded() == 0) {
                hasRead = false;
                break;
            }
        }
        activity.updateMessageIndicator(hasRead);
    }

    @Override
    public boolean onError(int errorCode, String errorMsg) {
        // A 401 response clears the saved token to an empty string before the base handling.
        if (errorCode == 401) {
            Log.i("TAG", "MainActivity");
            SharedPrefs.putString("token", "");
        }
        return super.onError(errorCode, errorMsg);
    }
}
