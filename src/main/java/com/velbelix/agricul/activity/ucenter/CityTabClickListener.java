/*
 * A click on the city tab does not act directly: it posts message 1 to the activity's handler
 * after 500 ms.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

/**
 * UserRegionActivity 中城市选项的 OnClickListener，延迟发送消息 1。
 */
class CityTabClickListener implements View.OnClickListener {
    final UserRegionActivity activity;

    CityTabClickListener(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendMessageWithLong(activity.getHandler(), 1, 500L);
    }
}
