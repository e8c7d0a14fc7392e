/*
 * A click on the province tab does not act directly: it posts message 0 to the activity's handler
 * after 500 ms.
 */
package com.velbelix.agricul.activity.ucenter;

import android.view.View;

/**
 * UserRegionActivity 中省份选项的 OnClickListener，延迟发送消息 0。
 */
class ProvinceTabClickListener implements View.OnClickListener {
    final UserRegionActivity activity;

    ProvinceTabClickListener(UserRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendMessageWithLong(activity.getHandler(), 0, 500L);
    }
}
