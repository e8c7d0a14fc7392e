/*
 * Makes displayBack visible once the scroll offset passes one and a half screen heights, and
 * invisible otherwise. For example, on a 1920-pixel screen the threshold is 2880. INVISIBLE keeps
 * the control's layout space.
 */
package com.velbelix.agricul.activity;

import android.view.View;

import com.velbelix.agricul.utils.ScreenUtils;

class GoodDetailScrollListener implements com.handmark.pulltorefresh.library.PullToRefreshScrollView.ScrollListener {

    final GoodDetailActivity activity;

    GoodDetailScrollListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int scrollY) {

        if (scrollY > (1.5 * ScreenUtils.getScreenHeight(activity.context))) {
            activity.displayBack.setVisibility(View.VISIBLE);
        } else {
            activity.displayBack.setVisibility(View.INVISIBLE);
        }
    }
}
