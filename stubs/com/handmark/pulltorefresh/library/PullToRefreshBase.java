/*
 * Replacement for the pull-to-refresh library (com.handmark.pulltorefresh.library, a modified
 * fork), which no registry serves as classes. Written from the app's calls: only the members the
 * app uses, plus the fork-only ones (canRefresh, onRefreshNoMoreData, the scroll-Y listeners).
 * A LinearLayout holding a header label, the refreshable view and a footer label; pulling past
 * the threshold at either end starts a refresh and calls the listener.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;
    private static final long NO_MORE_HINT_MILLIS = 1500;

    private final T refreshableView;
    private final TextView headerView;
    private final TextView footerView;
    private final int touchSlop;
    private final int threshold;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private boolean dragging;
    private boolean pullFromStart;
    private float initialY;
    private float lastY;

    private final Runnable hideFooter = new Runnable() {
        @Override
        public void run() {
            setLabelHeight(footerView, 0);
        }
    };

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (56 * context.getResources().getDisplayMetrics().density);
        headerView = createLabel(context);
        footerView = createLabel(context);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(headerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f));
        super.addView(footerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private static TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(0xff666666);
        return label;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its first content, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** True when the refreshable view shows its last content, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    /** Children declared in a layout go into the refreshable view, as with the library. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /** Fork-only: true while a refresh runs, i.e. while there is a refresh to release. */
    public boolean canRefresh() {
        return refreshing;
    }

    /** Ends a running refresh. */
    public final void onRefreshComplete() {
        if (refreshing) {
            refreshing = false;
            setLabelHeight(headerView, 0);
            setLabelHeight(footerView, 0);
            onReset();
        }
    }

    /**
     * Fork-only: ends a running refresh that brought nothing new; the footer tells so for a
     * moment.
     */
    public final void onRefreshNoMoreData() {
        boolean fromStart = pullFromStart;
        onRefreshComplete();
        if (!fromStart) {
            footerView.setText("没有更多数据了");
            setLabelHeight(footerView, threshold);
            removeCallbacks(hideFooter);
            postDelayed(hideFooter, NO_MORE_HINT_MILLIS);
        }
    }

    /** Starts a refresh from the start end, as a pull down would, and calls the listener. */
    protected final void startRefreshing() {
        pullFromStart = true;
        beginRefresh();
    }

    /** Called when a refresh starts. */
    protected void onRefreshing(boolean doScroll) {
        TextView label = pullFromStart ? headerView : footerView;
        label.setText("正在加载...");
        setLabelHeight(label, threshold);
    }

    /** Called when a pull passes the threshold, so that letting go will start a refresh. */
    protected void onReleaseToRefresh() {
    }

    /** Called when a refresh has ended. */
    protected void onReset() {
    }

    private void beginRefresh() {
        refreshing = true;
        removeCallbacks(hideFooter);
        onRefreshing(true);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (pullFromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private static void setLabelHeight(TextView label, int height) {
        ViewGroup.LayoutParams lp = label.getLayoutParams();
        lp.height = height;
        label.setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && isReadyForPullStart()) {
                        dragging = true;
                        pullFromStart = true;
                    } else if (dy < 0 && mode == Mode.BOTH && isReadyForPullEnd()) {
                        dragging = true;
                        pullFromStart = false;
                    }
                    lastY = event.getY();
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                return isReadyForPullStart() || (mode == Mode.BOTH && isReadyForPullEnd());
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    lastY = event.getY();
                    showPull(pullDistance());
                    return true;
                }
                return onInterceptTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && pullDistance() >= threshold) {
                        beginRefresh();
                    } else {
                        setLabelHeight(pullFromStart ? headerView : footerView, 0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private int pullDistance() {
        float d = (lastY - initialY) / FRICTION;
        return (int) Math.max(0, pullFromStart ? d : -d);
    }

    private void showPull(int distance) {
        TextView label = pullFromStart ? headerView : footerView;
        if (distance >= threshold) {
            if (label.getLayoutParams().height < threshold) {
                onReleaseToRefresh();
            }
            label.setText("松开刷新");
        } else {
            label.setText(pullFromStart ? "下拉刷新" : "上拉加载更多");
        }
        setLabelHeight(label, distance);
    }
}
