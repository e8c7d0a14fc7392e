/*
 * After a request succeeds, posts message 4 to the activity's handler 500 ms later. Errors go to
 * the inherited onError because it is not overridden.
 */
package com.velbelix.agricul.activity.ucenter;

import com.velbelix.agricul.api.ResponseCallback;

/**
 * UserRegionActivity 中请求成功后延迟 500 毫秒发送消息 4 的回调。
 */
class RegionDelayedCallback extends ResponseCallback<String> {
    final UserRegionActivity activity;

    RegionDelayedCallback(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response, String msg) {
        activity.sendMessageWithLong(activity.getHandler(), 4, 500L);
    }
}
