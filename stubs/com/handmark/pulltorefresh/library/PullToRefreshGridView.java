/*
 * Replacement for the pull-to-refresh library (see PullToRefreshBase): a pull-to-refresh
 * GridView, with the fork's scroll-Y listener and scroll-to-position.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    /** Fork-only: told the grid's vertical scroll offset in pixels. */
    public interface ScrollListener {
        void onScrollChanged(int scrollY);
    }

    private ScrollListener scrollListener;

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context, attrs);
        gridView.setId(android.R.id.list);
        return gridView;
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    /** Fork-only: scrolls the grid to a position within the given time (0 = at once). */
    public void scrollToPosition(int position, long duration) {
        GridView grid = getRefreshableView();
        if (duration <= 0) {
            grid.setSelection(position);
        } else {
            grid.smoothScrollToPositionFromTop(position, 0, (int) duration);
        }
    }

    @Override
    protected void onListScrolled() {
        if (scrollListener == null) {
            return;
        }
        GridView grid = getRefreshableView();
        View first = grid.getChildAt(0);
        int scrollY = 0;
        if (first != null) {
            int columns = Math.max(1, grid.getNumColumns());
            int rowHeight = first.getHeight() + grid.getVerticalSpacing();
            scrollY = grid.getFirstVisiblePosition() / columns * rowHeight - first.getTop() + grid.getPaddingTop();
        }
        scrollListener.onScrollChanged(scrollY);
    }
}
