/*
 * Touch handler that gives the touched view focus on every touch, then returns false so the event
 * is not consumed and the view's normal touch handling still runs.
 */
package com.velbelix.agricul.view;

import android.view.MotionEvent;
import android.view.View;

class FocusTouchListener implements View.OnTouchListener {
    final CommonPullToRefreshScrollView scrollView;

    FocusTouchListener(CommonPullToRefreshScrollView paramCommonPullToRefreshScrollView) {
        this.scrollView = paramCommonPullToRefreshScrollView;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        paramView.requestFocusFromTouch();
        return false;
    }
}
