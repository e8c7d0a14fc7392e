/*
 * A ListView that reports its scroll position to one ScrollStateListener. Reaching the bottom is
 * tested only when scrolling comes to rest, while reaching or leaving the top is tested on every
 * scroll callback, so onReachTop and onLeaveTop can fire many times in a row. Every constructor
 * runs init, which installs the internal scroll listener; a later setOnScrollListener call would
 * replace it. addFooter adds a footer only when the list has none.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class NormalListView extends ListView {

    public ScrollStateListener getScrollStateEvent() {
        return scrollStateListener;
    }

    public void setScrollStateEvent(ScrollStateListener scrollEvent) {
        this.scrollStateListener = scrollEvent;
    }

    private ScrollStateListener scrollStateListener;

    public NormalListView(Context context) {
        super(context);
        init();
    }

    public NormalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NormalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    void init() {
        setCacheColorHint(0);
        setScrollingCacheEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        OnScrollListener builtInScrollListener = new ScrollListener();
        setOnScrollListener(builtInScrollListener);
    }

    public interface ScrollStateListener {
        public abstract void onReachBottom();

        public abstract void onLeaveTop();

        public abstract void onReachTop();
    }

    /**
     * True only when the last adapter position is visible and its view's bottom fits inside the
     * list height. Example: 20 items with positions 12 to 19 visible gives child index 7; a bottom
     * of 980 in a list 1000 tall returns true.
     */
    public boolean isScrolledToBottom(AbsListView view) {
        int lastPosition = view.getLastVisiblePosition();
        if (lastPosition == (view.getCount() - 1)) {
            int index = lastPosition - view.getFirstVisiblePosition();
            View lastChild = view.getChildAt(index);
            return lastChild != null && view.getHeight() >= lastChild.getBottom();
        } else {
            return false;
        }
    }

    class ScrollListener implements OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case OnScrollListener.SCROLL_STATE_IDLE:
                    // Tested only on SCROLL_STATE_IDLE, so the callback fires when a scroll comes
                    // to rest at the bottom, not while scrolling.
                    if (isScrolledToBottom(view)) {
                        if (scrollStateListener != null) {
                            scrollStateListener.onReachBottom();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            // Requires at least one child; a first visible child whose top is 0 counts as being at
            // the top.
            if (0 + 1 <= view.getChildCount()) {
                // onTop()
                if (view.getChildAt(0).getTop() == 0) {
                    if (scrollStateListener != null) {
                        scrollStateListener.onReachTop();
                    }
                } else {
                    if (scrollStateListener != null) {
                        scrollStateListener.onLeaveTop();
                    }
                }
            }

        }
    }

    /**
     * Repeated calls do not stack footers, because a new one is added only while the footer count
     * is zero.
     */
    public void addFooter(String title) {
        if (getFooterViewsCount() == 0) {
            addFooterView(FootViewFactory.createFootView(getContext(), title));
        }
    }



}
