package com.velbelix.agricul.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Pull-to-refresh scroll view of the screens. A refresh that nobody completes is released
 * automatically after 10 seconds.
 */
public class CommonPullToRefreshScrollView extends PullToRefreshScrollView implements PullRefreshHost {

    private static final long AUTO_RELEASE_MILLIS = 10000;

    private final Runnable autoReleaseTask = new RefreshTask(this);
    private final Handler autoReleaseHandler = new Handler();

    public CommonPullToRefreshScrollView(Context context) {
        super(context);
    }

    public CommonPullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        initView();
    }

    /**
     * A touch gives the scroll content the focus first, so a focused child (an input field)
     * does not pull the scroll position back.
     */
    public void initView() {
        getRefreshableView().setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        getRefreshableView().setFocusableInTouchMode(true);
        getRefreshableView().setOnTouchListener(new FocusTouchListener(this));
    }

    /** Starts a refresh as a pull down would. */
    public void startRefresh() {
        startRefreshing();
    }

    @Override
    protected void onRefreshing(boolean doScroll) {
        super.onRefreshing(doScroll);
        autoReleaseHandler.removeCallbacks(autoReleaseTask);
        autoReleaseHandler.postDelayed(autoReleaseTask, AUTO_RELEASE_MILLIS);
    }

    @Override
    protected void onReset() {
        super.onReset();
        autoReleaseHandler.removeCallbacks(autoReleaseTask);
    }

    @Override
    public void refresh() {
        onRefreshComplete();
    }
}
