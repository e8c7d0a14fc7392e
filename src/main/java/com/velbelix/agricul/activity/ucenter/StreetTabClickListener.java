/*
 * A click on the street tab does not act directly: it posts message 3 to the activity's handler
 * after 500 ms.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

/**
 * UserRegionActivity 中街道选项的 OnClickListener，延迟发送消息 3。
 */
class StreetTabClickListener implements View.OnClickListener {
    final UserRegionActivity activity;

    StreetTabClickListener(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendMessageWithLong(activity.getHandler(), 3, 500L);
    }
}
