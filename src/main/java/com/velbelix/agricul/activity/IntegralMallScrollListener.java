/*
 * Makes the mall's backButton visible once the scroll offset passes one and a half screen heights,
 * and invisible otherwise. For example, on a 1280-pixel screen the threshold is 1920. INVISIBLE
 * keeps the button's layout space.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.utils.ScreenUtils;

class IntegralMallScrollListener implements com.handmark.pulltorefresh.library.PullToRefreshScrollView.ScrollListener {

    final IntegralMallActivity activity;

    IntegralMallScrollListener(IntegralMallActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int scrollY) {
        if (scrollY > (1.5 * ScreenUtils.getScreenHeight(activity.context))) {
            activity.backButton.setVisibility(View.VISIBLE);
        } else {
            activity.backButton.setVisibility(View.INVISIBLE);
        }
    }
}
