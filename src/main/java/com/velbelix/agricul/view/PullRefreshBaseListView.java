/*
 * Pull-to-refresh list that tells a ScrollBottomListener when scrolling comes to rest at the last
 * item, and can schedule a delayed task after a release-to-refresh. ScrollStateListener calls
 * checkScrollBottom each time the scroll state becomes idle. checkScrollBottom compares the last
 * visible position and the last child's screen top with remembered values before notifying.
 * onReleaseToRefresh posts autoReleaseTask, a ListRefreshTask holding this list, 10 seconds later
 * on autoReleaseHandler. refresh() ends the refreshing state through onRefreshComplete.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.velbelix.agricul.utils.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 
 * @父类 PullToRefreshListView
 * 
 */
public class PullRefreshBaseListView extends PullToRefreshListView
{
    /**
     * These two fields hold the state at the last bottom notification. They are reset to 0
     * whenever a check does not notify.
     */
    private int lastVisiblePosition = 0;
    private int lastTop = 0;

    private ScrollBottomListener scrollBottomListener;
    /**
     * Posted by onReleaseToRefresh. It is created once per list and reposted on each release.
     */
    Runnable autoReleaseTask = new ListRefreshTask(this);
    private Handler autoReleaseHandler;

    public ScrollBottomListener getScrollBottomListeren()
    {
        return scrollBottomListener;
    }

    public void setScrollBottomListeren(ScrollBottomListener listener)
    {
        this.scrollBottomListener = listener;
    }

    public interface ScrollBottomListener
    {
        void onScrollBottom();
    }

    public PullRefreshBaseListView(Context context)
    {
        super(context);
        init();
        // A view not yet attached to a window normally has no handler, so this is typically null
        // here. setAutoReleaseRefresh is the dependable way to supply one.
        autoReleaseHandler = this.getHandler();
    }

    public PullRefreshBaseListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
        autoReleaseHandler = this.getHandler();
    }

    private void init()
    {
        // Replaces any scroll listener on the list, so this class's bottom detection only runs
        // while this listener stays installed.
        this.setOnScrollListener(new ScrollStateListener());
        autoReleaseHandler = this.getHandler();
    }

    private class ScrollStateListener implements AbsListView.OnScrollListener
    {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
            {
                // 检查是否滑到了底部
                checkScrollBottom(view);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
        }
    }

    /**
     * 检查是否滚动到底部，到底部时通知监听器
     */
    public boolean checkScrollBottom(AbsListView view)
    {
        // Example with 20 items: if the last visible position is 19, the last child's on-screen y
        // is read. The listener is notified and true is returned only if both position and y
        // differ from the remembered values. Every other outcome resets the memory and returns
        // false, so a second idle check at the same spot returns false.
        try
        {
            if (view.getLastVisiblePosition() == view.getCount() - 1)
            {
                View v = view.getChildAt(view.getChildCount() - 1);
                int itemTop[] = new int[2];
                if (null == itemTop)
                    return false;
                v.getLocationOnScreen(itemTop);
                int top = itemTop[1];
                Logger.logError(String.format("x:%s,y:%s", itemTop[0], itemTop[1]));
                if (view.getLastVisiblePosition() != lastVisiblePosition && lastTop != top)
                {
                    lastVisiblePosition = view.getLastVisiblePosition();
                    lastTop = top;
                    if (scrollBottomListener != null)
                    {
                        scrollBottomListener.onScrollBottom();
                    }
                    return true;
                }
            }
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        lastVisiblePosition = 0;
        lastTop = 0;
        return false;
    }

    @Override
    protected void onRefreshing(boolean pullDown)
    {
        super.onRefreshing(pullDown);
    }

    /**
     * 刷新后延时10秒执行自动释放任务
     */
    @Override
    protected void onReleaseToRefresh()
    {
        super.onReleaseToRefresh();
        // The delay is 10000 ms. Nothing is scheduled while no handler is set.
        if (autoReleaseHandler != null)
            autoReleaseHandler.postDelayed(autoReleaseTask, 10000);
    }

    /**
     * 设置用于自动释放刷新的Handler
     */
    public void setAutoReleaseRefresh(Handler handler)
    {
        // Replaces the handler taken from getHandler() in the constructors; later releases post
        // autoReleaseTask here.
        this.autoReleaseHandler = handler;
    }

    /**
     * 当前包可见，禁止外部实现最此方法刷新。
     */
    final void refresh()
    {
        // Package-private and final, so only code in this package can end refreshing this way and
        // subclasses cannot override it.
        this.onRefreshComplete();
    }
}
