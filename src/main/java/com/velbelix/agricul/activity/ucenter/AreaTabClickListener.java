/*
 * A click on the county tab does not act directly: it posts message 2 to the activity's handler
 * after 500 ms.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

/**
 * UserRegionActivity 中区县选项的 OnClickListener，延迟发送消息 2。
 */
class AreaTabClickListener implements View.OnClickListener {
    final UserRegionActivity activity;

    AreaTabClickListener(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendMessageWithLong(activity.getHandler(), 2, 500L);
    }
}
