/*
 * A ViewPager whose swipe paging stays off until setPagingEnabled(true). While off, it neither
 * intercepts nor consumes touches, so gestures reach the page's own views and pages change only
 * when code selects them.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止滑动翻页的ViewPager，默认禁止
 */
public class NoScrollViewPager extends ViewPager {

    private boolean pagingEnabled = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingEnabled = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(pagingEnabled){
        return super.onTouchEvent(event);
        }
        // Returning false leaves the gesture unconsumed, so it passes back up to the parent views.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
